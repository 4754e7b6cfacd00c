// Backend stand-in: endpoint of issue 11 (not written yet).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

class Zodiac {

    static void handle(HttpExchange exchange) throws IOException {
        Backend.send(exchange, 404, "text/plain", "not found");
    }
}
