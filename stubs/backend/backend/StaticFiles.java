// Backend stand-in: data/files/<path> served for <path> (media streams, station images, the privacy page). Each request
// is logged with its headers, one line each ("<path>\t<Name>: <value>\t..."), to target/backend/requests.log (beside
// Contact's store), so tests can check the headers the app sends.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

class StaticFiles {

    static void handle(HttpExchange exchange) throws IOException {
        log(exchange);
        String name = exchange.getRequestURI().getPath().substring(1);
        Path file = Backend.data.resolve("files").resolve(name).normalize();
        if (!file.startsWith(Backend.data.resolve("files").normalize()) || !Files.isRegularFile(file)) {
            Backend.send(exchange, 404, "text/plain", "not found");
            return;
        }
        String type = Files.probeContentType(file);
        Backend.send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    static synchronized void log(HttpExchange exchange) throws IOException {
        StringBuilder line = new StringBuilder(exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((name, values) -> line.append('\t').append(name).append(": ")
                .append(String.join(",", values)));
        Files.write(Contact.store().resolveSibling("requests.log"), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
