// Backend stand-in: the home data (categories "X" and channels "Y") of an app.
// GET /api/loadHomeData?app=&version=&onesignal_id=&user_id= answers data/home/<app>.json; an unknown app gets 404.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

class Home {

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Backend.query(exchange);
        String app = params.get("app");
        String body = app == null || app.isEmpty() ? null : Backend.read("home/" + app + ".json");
        if (body == null) {
            Backend.send(exchange, 404, "text/plain", "not found");
        } else {
            Backend.send(exchange, 200, "application/json", body);
        }
    }
}
