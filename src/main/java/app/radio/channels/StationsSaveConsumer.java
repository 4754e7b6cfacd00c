package app.radio.channels;

import com.google.gson.Gson;

import java.util.List;

import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment$DataLoadObserver;

import storage.FileUtils;

/**
 * Writes received stations as JSON to radioStations.txt, the file the load tasks read back.
 */
public final class StationsSaveConsumer implements gc.b_2 {
    public final RadioListFragment$DataLoadObserver dataObserver;

    public StationsSaveConsumer(RadioListFragment$DataLoadObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        try {
            // Write errors are swallowed, so a failed cache write never reaches the caller.
            FileUtils.writeToFile(dataObserver.this$0.l(), "radioStations.txt", new Gson().toJson(list));
        } catch (Exception e) {
        }
    }
}
