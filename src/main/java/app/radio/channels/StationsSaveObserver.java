/*
 * Observes the station list and caches it in radioStations.txt, then marks the fragment's data as
 * loaded. Finally it loads all categories on the IO scheduler and hands them to
 * RadioCategoriesConsumer on the main thread.
 */
package app.radio.channels;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.room.AppDatabase;

import storage.FileUtils;

public final class StationsSaveObserver implements Observer<List<RadioStation>> {
    public final AppDatabase database;
    public final RadioListFragment.DataLoadObserver dataObserver;

    public StationsSaveObserver(RadioListFragment.DataLoadObserver dataObserver, AppDatabase appDatabase) {
        this.dataObserver = dataObserver;
        this.database = appDatabase;
    }

    // Caches the stations, then loads the categories from the database
    @Override
    public final void onChanged(List<RadioStation> list) {
        try {
            FileUtils.writeToFile(dataObserver.radioListFragment.getContext(), "radioStations.txt", new Gson().toJson(list));
        } catch (Exception e) {
        }
        // The flag is set even when the write above failed, because that exception is swallowed.
        dataObserver.radioListFragment.isDataLoaded = true;
        // The category query starts only after the stations have been written, so it follows each
        // station update.
        database.radioCategoryDao().getAllCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RadioCategoriesConsumer(dataObserver, database));
    }
}
