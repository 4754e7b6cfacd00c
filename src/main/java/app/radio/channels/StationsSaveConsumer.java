/*
 * Stores the station list from DatabaseChangeObserver's query as JSON in radioStations.txt, which
 * is the cache that LoadRadioDataTask parses on its next run.
 */
package app.radio.channels;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

import storage.FileUtils;

public final class StationsSaveConsumer implements Consumer<List<RadioStation>> {
    public final RadioListFragment.DataLoadObserver dataObserver;

    public StationsSaveConsumer(RadioListFragment.DataLoadObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public final void accept(List<RadioStation> list) {
        try {
            // Serialization or write errors are caught and discarded, so accept always returns
            // normally.
            FileUtils.writeToFile(dataObserver.radioListFragment.getContext(), "radioStations.txt", new Gson().toJson(list));
        } catch (Exception e) {
        }
    }
}
