package app.radio.channels;

import com.google.gson.Gson;

import java.util.List;

import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment$DataLoadObserver;

import storage.FileUtils;

/**
 * Writes received categories as JSON to radioCategories.txt, the file the load tasks read back.
 */
public final class CategoriesSaveConsumer implements gc.b_2 {
    public final RadioListFragment$DataLoadObserver dataObserver;

    public CategoriesSaveConsumer(RadioListFragment$DataLoadObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        try {
            // Write errors are swallowed, so the caller never sees a failed cache write.
            FileUtils.writeToFile(dataObserver.this$0.l(), "radioCategories.txt", new Gson().toJson(list));
        } catch (Exception e) {
        }
    }
}
