package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.Tag;

/**
 * Reads the RadioStation tagList column, which RadioStationDaoImpl writes as Gson JSON.
 */
public class TagListConverter {

    public static List<Tag> fromString(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<Tag>>() { }.getType());
    }
}
