/*
 * Gson type token for List<RadioStation>, whose subclassing keeps the element type available at
 * runtime for deserializing station JSON.
 */
package app.radio.channels;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import com.google.gson.reflect.TypeToken;

class RadioStationListTokenAlt extends TypeToken<List<RadioStation>> {

    public RadioStationListTokenAlt(RadioListFragment fragment) {
    }

}
