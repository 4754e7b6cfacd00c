package app.radio.channels;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import typeinfo.TypeHolder;

/**
 * Subclassing records List<RadioCategory> in the class signature, where it can be read at runtime.
 */
class RadioCategoryListToken extends TypeHolder<List<RadioCategory>> {

    public RadioCategoryListToken(RadioListFragment fragment) {
    }

}
