/*
 * Reacts to any change notification, ignoring its value, by querying all radio categories and all
 * stations from the Room database. Each result is written to its cache file through
 * CategoriesSaveConsumer and StationsSaveConsumer.
 */
package app.radio.channels;

import androidx.lifecycle.Observer;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.room.AppDatabase;

public final class DatabaseChangeObserver implements Observer {
    public final AppDatabase database;
    public final RadioListFragment.DataLoadObserver dataObserver;

    public DatabaseChangeObserver(RadioListFragment.DataLoadObserver dataObserver, AppDatabase appDatabase) {
        this.dataObserver = dataObserver;
        this.database = appDatabase;
    }

    // Reloads categories and stations from the database and caches them in files
    @Override
    public final void onChanged(Object obj) {
        Single categoriesSingle = database.radioCategoryDao().getAllCategories();
        Scheduler scheduler = Schedulers.io();
        // Both queries run on the IO scheduler and deliver their results on the main thread; they
        // are independent, so either file may be written first.
        categoriesSingle.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoriesSaveConsumer(dataObserver));
        database.radioStationDao().getAllStations().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new StationsSaveConsumer(dataObserver));
    }
}
