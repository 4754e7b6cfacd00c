// Backend stand-in: GET /api/loadPrograms (ProgramRepository.loadPrograms): the channels of data/splash/programs.json,
// each with currentLive = the item of its timeline (Timeline.day) airing at the time of the request (Europe/Istanbul).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;

class Programs {

    static void handle(HttpExchange exchange) throws IOException {
        LocalDateTime now = LocalDateTime.now(Timeline.ISTANBUL);
        JsonArray channels = JsonParser.parseString(Backend.read("splash/programs.json")).getAsJsonArray();
        for (JsonElement element : channels) {
            JsonObject channel = element.getAsJsonObject();
            JsonArray today = Timeline.day(channel.get("Id").getAsString(), now.toLocalDate());
            for (JsonElement item : today == null ? new JsonArray() : today) {
                LocalDateTime start = LocalDateTime.parse(item.getAsJsonObject().get("BroadcastStart").getAsString());
                LocalDateTime end = LocalDateTime.parse(item.getAsJsonObject().get("BroadcastEnd").getAsString());
                if (!now.isBefore(start) && now.isBefore(end)) {
                    channel.add("currentLive", item);
                }
            }
        }
        Backend.send(exchange, 200, "application/json", channels.toString());
    }
}
