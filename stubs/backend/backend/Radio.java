// Backend stand-in: GET /api/refreshStations (issue 9), the radio catalogue the app's RefreshStationsTask downloads:
// {"categories": [category with "provs"...], "stations": [station...], "tags": [tag...]} from data/radio/*.json,
// hidden stations (hidden != 0) left out.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

class Radio {

    static void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            Backend.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("categories", JsonParser.parseString(Backend.read("radio/categories.json")));
        JsonArray stations = new JsonArray();
        for (JsonElement station : JsonParser.parseString(Backend.read("radio/stations.json")).getAsJsonArray()) {
            JsonElement hidden = station.getAsJsonObject().get("hidden");
            if (hidden == null || hidden.getAsInt() == 0) {
                stations.add(station);
            }
        }
        answer.add("stations", stations);
        answer.add("tags", JsonParser.parseString(Backend.read("radio/tags.json")));
        Backend.send(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }
}
