/*
 * Captures the generic type List<RadioCategory> at runtime, so Gson can deserialize JSON into
 * typed category objects despite erasure.
 */
package app.radio.channels;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import com.google.gson.reflect.TypeToken;

class RadioCategoryListToken extends TypeToken<List<RadioCategory>> {

    public RadioCategoryListToken(RadioListFragment fragment) {
    }

}
