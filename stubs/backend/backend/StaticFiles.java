// Backend stand-in: data/files/<path> served for <path> (media streams, station images, the privacy page).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

class StaticFiles {

    static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Path file = Backend.data.resolve("files").resolve(name).normalize();
        if (!file.startsWith(Backend.data.resolve("files").normalize()) || !Files.isRegularFile(file)) {
            Backend.send(exchange, 404, "text/plain", "not found");
            return;
        }
        String type = Files.probeContentType(file);
        Backend.send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }
}
