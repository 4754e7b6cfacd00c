package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioCategory;

/**
 * Reads the radioCategories column, which RadioCategoryDaoImpl writes as Gson JSON.
 */
public class RadioCategoryConverter {

    public static List<RadioCategory> toRadioCategories(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<RadioCategory>>() { }.getType());
    }
}
