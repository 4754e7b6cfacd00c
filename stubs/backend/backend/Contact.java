// Backend stand-in: POST /api/contact.php?app=<app>, a multipart form with name, email, user_id and message.
// Each message is stored as a JSON file (with app and time) in contact/ beside the stand-in's compiled classes
// (target/backend/contact/), so test runs do not dirty the source tree. A missing or blank part -> 400; stored -> 200
// with a JSON receipt.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Contact {

    static final String[] PARTS = {"name", "email", "user_id", "message"};
    static final AtomicInteger count = new AtomicInteger();

    static void handle(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!"POST".equals(exchange.getRequestMethod()) || !type.startsWith("multipart/form-data") || !boundary.find()) {
            Backend.send(exchange, 400, "text/plain", "multipart/form-data POST expected");
            return;
        }
        Map<String, String> form = parts(exchange.getRequestBody().readAllBytes(), boundary.group(1));
        Map<String, String> message = new LinkedHashMap<>();
        message.put("app", Backend.query(exchange).getOrDefault("app", ""));
        for (String part : PARTS) {
            String value = form.get(part);
            if (value == null || value.trim().isEmpty()) {
                Backend.send(exchange, 400, "text/plain", "missing part: " + part);
                return;
            }
            message.put(part, value);
        }
        message.put("time", java.time.Instant.now().toString());
        String id = System.currentTimeMillis() + "-" + count.incrementAndGet();
        Files.createDirectories(store());
        Files.write(store().resolve(id + ".json"), new Gson().toJson(message).getBytes(StandardCharsets.UTF_8));
        Backend.send(exchange, 200, "application/json", "{\"status\":\"ok\",\"id\":\"" + id + "\"}");
    }

    /** target/backend/contact: the folder beside target/backend/classes, where this class runs from. */
    static Path store() throws IOException {
        try {
            return Paths.get(Contact.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .getParent().resolve("contact");
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** The text parts of a multipart/form-data body, by name (bytes kept as ISO-8859-1, values read as UTF-8). */
    static Map<String, String> parts(byte[] body, String boundary) {
        Map<String, String> parts = new LinkedHashMap<>();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, end));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            parts.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }
}
