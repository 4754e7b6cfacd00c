// Backend stand-in: GET /api/service/public/index.php/zodiac/<key> answers {"detail": <today's text>} for the
// sign key from data/zodiac/<key>.txt; an unknown key -> 404.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

class Zodiac {

    static final String PREFIX = "/api/service/public/index.php/zodiac/";

    static void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String text = key.matches("[a-z]+") ? Backend.read("zodiac/" + key + ".txt") : null;
        if (text == null) {
            Backend.send(exchange, 404, "text/plain", "unknown sign: " + key);
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("detail", text.trim());
        Backend.send(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }
}
