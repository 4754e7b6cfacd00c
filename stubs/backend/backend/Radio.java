// Backend stand-in: GET /api/refreshStations, the radio catalogue the app's RefreshStationsTask downloads:
// {"categories": [category with "provs"...], "stations": [station...], "tags": [tag...]} from data/radio/*.json.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

class Radio {

    static void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("categories", JsonParser.parseString(Backend.read("radio/categories.json")));
        answer.add("stations", JsonParser.parseString(Backend.read("radio/stations.json")));
        answer.add("tags", JsonParser.parseString(Backend.read("radio/tags.json")));
        Backend.send(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }
}
