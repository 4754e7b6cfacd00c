/*
 * Writes the category list from DatabaseChangeObserver's query to radioCategories.txt as JSON,
 * which is the cache that LoadRadioDataTask reads back.
 */
package app.radio.channels;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

import storage.FileUtils;

public final class CategoriesSaveConsumer implements Consumer<List<RadioCategory>> {
    public final RadioListFragment.DataLoadObserver dataObserver;

    public CategoriesSaveConsumer(RadioListFragment.DataLoadObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public final void accept(List<RadioCategory> list) {
        try {
            // Exceptions from serialization or from the write are caught and dropped, so a failed
            // write is silent and accept still returns normally.
            FileUtils.writeToFile(dataObserver.radioListFragment.getContext(), "radioCategories.txt", new Gson().toJson(list));
        } catch (Exception e) {
        }
    }
}
