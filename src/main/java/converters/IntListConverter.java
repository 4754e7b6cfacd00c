package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reads a RadioStation list-of-ids column, which RadioStationDaoImpl writes as Gson JSON.
 */
public class IntListConverter {

    public static List<Integer> fromString(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() { }.getType());
    }
}
