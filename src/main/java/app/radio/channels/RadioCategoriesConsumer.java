/*
 * Caches a fetched category list as JSON, then rebuilds the fragment's category list with two
 * fixed entries first, followed by every category and its direct subcategories. After the spinner
 * and filter bar are refreshed, it starts an IO-thread query for all stored stations and hands the
 * result to a StationListConsumer on the main thread.
 */
package app.radio.channels;

import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.room.AppDatabase;
import storage.FileUtils;

public final class RadioCategoriesConsumer implements Consumer {
    public final RadioListFragment.DataLoadObserver dataObserver;
    public final AppDatabase database;

    public RadioCategoriesConsumer(RadioListFragment.DataLoadObserver dataObserver, AppDatabase appDatabase) {
        this.dataObserver = dataObserver;
        this.database = appDatabase;
    }

    @Override
    public final void accept(Object value) {

        try {
            // A failed cache write is swallowed, so the list below is still built and shown.
            FileUtils.writeToFile(dataObserver.radioListFragment.getContext(), "radioCategories.txt", (new Gson()).toJson(value));
        } catch (Exception ignored) {
            // Caching the categories is best effort.
        }

        // A fresh list replaces the old one, so a repeated emission does not append duplicates.
        dataObserver.radioListFragment.categories = new ArrayList<>();
        RadioCategory category = new RadioCategory();
        category.setName(dataObserver.radioListFragment.context.getString(R.string.allStations));
        // Both fixed entries use category id -1 and differ only in name and order value.
        category.setCategoryId(-1);
        category.setOrder(100067);
        dataObserver.radioListFragment.categories.add(category);
        category = new RadioCategory();
        category.setName(dataObserver.radioListFragment.context.getString(R.string.favorites));
        category.setCategoryId(-1);
        category.setOrder(100068);
        dataObserver.radioListFragment.categories.add(category);

        int subIndex;
        // Flattens exactly one level of nesting; for example, [A(A1, A2), B] gives All, Favorites,
        // A, A1, A2, B. A null subcategory list throws here.
        for(int index = 0; index < ((List)value).size(); ++index) {
            dataObserver.radioListFragment.categories.add((RadioCategory)((List)value).get(index));

            for(subIndex = 0; subIndex < ((RadioCategory)((List)value).get(index)).getRadioCategories().size(); ++subIndex) {
                dataObserver.radioListFragment.categories.add((RadioCategory)((RadioCategory)((List)value).get(index)).getRadioCategories().get(subIndex));
            }
        }

        // The spinner is set up only once the flattened list is complete.
        dataObserver.radioListFragment.setupCategorySpinner();
        dataObserver.radioListFragment.filterLayout.setVisibility(View.VISIBLE);
        // Stations are queried only after the categories are in place, and the results come back
        // on the main thread.
        database.radioStationDao().getAllStations().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StationListConsumer(dataObserver));
    }

}
