// Backend stand-in: GET /api/getTimeline?channel_id=&day= (ProgramRepository.apiService.getTimeline): the TimeLineItem
// list of that channel for its day-th day, day 1 being today (Europe/Istanbul). data/splash/timeline.json holds each
// channel's daily schedule (start "HH:mm", length in minutes, the other TimeLineItem fields as they are); the dates are
// made here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class Timeline {

    static final ZoneId ISTANBUL = ZoneId.of("Europe/Istanbul");
    static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Backend.query(exchange);
        int day;
        JsonArray items;
        try {
            day = Integer.parseInt(params.getOrDefault("day", ""));
            items = day(params.getOrDefault("channel_id", ""), LocalDate.now(ISTANBUL).plusDays(day - 1));
        } catch (NumberFormatException e) {
            Backend.send(exchange, 400, "text/plain", "channel_id and day must be numbers");
            return;
        }
        if (items == null) {
            Backend.send(exchange, 404, "text/plain", "unknown channel");
            return;
        }
        Backend.send(exchange, 200, "application/json", items.toString());
    }

    /** The programs of a channel on a date, or null for an unknown channel. */
    static JsonArray day(String channelId, LocalDate date) throws IOException {
        JsonArray schedule = JsonParser.parseString(Backend.read("splash/timeline.json")).getAsJsonObject()
                .getAsJsonArray(String.valueOf(Integer.parseInt(channelId)));
        if (schedule == null) {
            return null;
        }
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonElement element : schedule) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            LocalDateTime start = date.atTime(LocalTime.parse(item.remove("start").getAsString()));
            int minutes = item.remove("minutes").getAsInt();
            item.addProperty("Id", Integer.parseInt(channelId) * 10000 + date.getDayOfYear() * 10 + n++);
            item.addProperty("ChannelId", Integer.parseInt(channelId));
            item.addProperty("BroadcastStart", FORMAT.format(start));
            item.addProperty("BroadcastEnd", FORMAT.format(start.plusMinutes(minutes)));
            item.addProperty("BroadcastDuration", minutes);
            items.add(item);
        }
        return items;
    }
}
