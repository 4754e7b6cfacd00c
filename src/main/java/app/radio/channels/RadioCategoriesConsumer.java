package app.radio.channels;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import functions.Consumer;
import mainthread.MainThreadSchedulers;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.room.AppDatabase;
import schedulers.Schedulers;
import storage.MathUtils;

/**
 * Saves the fetched categories to a file, builds the spinner list from them and then starts
 * loading the stations.
 */
public final class RadioCategoriesConsumer implements Consumer {
    public final RadioListFragment.CategoryCallback fragment;
    public final AppDatabase database;

    public RadioCategoriesConsumer(RadioListFragment.CategoryCallback callback, AppDatabase appDatabase) {
        this.fragment = callback;
        this.database = appDatabase;
    }

    @Override
    public final void accept(Object value) {
        RadioListFragment.CategoryCallback callback = this.fragment;
        AppDatabase appDatabase = this.database;


        try {
            // A failed cache write is ignored, so the spinner is still built from the fetched
            // categories.
            MathUtils.writeFile(callback.radioListFragment.l(), "radioCategories.txt", (new Gson()).h(value));
        } catch (Exception ignored) {
            // Caching the categories is best effort.
        }

        // List order is the two fixed entries first, then each top-level category followed by its
        // direct children. Only one level of nesting is added.
        callback.radioListFragment.categories = new ArrayList<>();
        RadioCategory category = new RadioCategory();
        category.setName(callback.radioListFragment.context.getString(R.string.allStations));
        // Both fixed entries use id -1, so only their order values (100067 and 100068) tell them
        // apart.
        category.setCategoryId(-1);
        category.setOrder(100067);
        callback.radioListFragment.categories.add(category);
        category = new RadioCategory();
        category.setName(callback.radioListFragment.context.getString(R.string.favorites));
        category.setCategoryId(-1);
        category.setOrder(100068);
        callback.radioListFragment.categories.add(category);

        int subIndex;
        // The value must be a List of RadioCategory or the casts throw. If it is empty, only the
        // two fixed entries remain.
        for(int index = 0; index < ((List)value).size(); ++index) {
            callback.radioListFragment.categories.add((RadioCategory)((List)value).get(index));

            for(subIndex = 0; subIndex < ((RadioCategory)((List)value).get(index)).getRadioCategories().size(); ++subIndex) {
                callback.radioListFragment.categories.add((RadioCategory)((RadioCategory)((List)value).get(index)).getRadioCategories().get(subIndex));
            }
        }

        callback.radioListFragment.setupCategorySpinner();
        callback.radioListFragment.filterLayout.setVisibility(0);
        // Stations are loaded only after the spinner exists. The query runs in the background and
        // its result is handled on the main thread.
        appDatabase.channelProgramDao().getAll().subscribeOn(Schedulers.background).observeOn(MainThreadSchedulers.mainThread()).subscribe(new StationListConsumer(callback));
    }

}
