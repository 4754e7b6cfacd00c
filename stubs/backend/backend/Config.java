// Backend stand-in: GET /api/config.php (SplashActivity.fetchConfig). The record of the requesting app comes from
// data/splash/config.json (unknown app -> 404). An update notice is the newest release of the record that is newer than
// the caller's version and rolled out to the caller's country (iso3country; a release without countries goes to all).
// user_ip is the caller's address, user_country its iso3country.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

class Config {

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Backend.query(exchange);
        JsonObject apps = JsonParser.parseString(Backend.read("splash/config.json")).getAsJsonObject();
        JsonObject record = apps.getAsJsonObject(params.getOrDefault("app", ""));
        if (record == null) {
            Backend.send(exchange, 404, "text/plain", "unknown app");
            return;
        }
        String version = params.getOrDefault("version", "");
        String country = params.getOrDefault("iso3country", "");
        JsonObject update = null;
        for (JsonElement element : record.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            JsonArray countries = release.getAsJsonArray("countries");
            boolean rolledOut = countries == null || countries.contains(new JsonPrimitive(country));
            String releaseVersion = release.get("version").getAsString();
            if (rolledOut && compare(releaseVersion, version) > 0
                    && (update == null || compare(releaseVersion, update.get("version").getAsString()) > 0)) {
                update = release;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isEmil", record.get("isEmil").getAsBoolean());
        answer.addProperty("up_active", update != null);
        answer.addProperty("up_msg", update == null ? "" : update.get("msg").getAsString());
        answer.addProperty("up_url", update == null ? "" : update.get("url").getAsString());
        answer.addProperty("up_version", update == null ? version : update.get("version").getAsString());
        answer.addProperty("up_type", update == null ? "" : update.get("type").getAsString());
        answer.addProperty("up_key", update == null ? "" : update.get("key").getAsString());
        answer.addProperty("user_ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        answer.addProperty("user_country", country);
        answer.add("ads", record.get("ads"));
        Backend.send(exchange, 200, "application/json", answer.toString());
    }

    /** Compares dotted version numbers part by part ("1.10" is newer than "1.9"); a non-number part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
