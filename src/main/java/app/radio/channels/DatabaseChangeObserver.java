package app.radio.channels;

import androidx.lifecycle.Observer;

import java.util.List;

import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment$DataLoadObserver;
import org.lorneren.canlitv.room.AppDatabase;

public final class DatabaseChangeObserver implements Observer {
    public final AppDatabase database;
    public final RadioListFragment$DataLoadObserver dataObserver;

    public DatabaseChangeObserver(RadioListFragment$DataLoadObserver dataObserver, AppDatabase appDatabase) {
        this.dataObserver = dataObserver;
        this.database = appDatabase;
    }

    // Reloads categories and stations from the database and caches them in files
    @Override
    public final void onChanged(Object obj) {
        // Every change triggers a full read of both the category and the station tables.
        List list = (List) obj;
        dc.k_2 categoriesSingle = database.radioCategoryDao().getAll();
        dc.j_2 scheduler = vc.a_2.b;
        // The two reads are subscribed independently, so either cache file may be written first.
        categoriesSingle.h(scheduler).d(cc.b_2.a()).e(new CategoriesSaveConsumer(dataObserver));
        database.radioStationDao().getAll().h(scheduler).d(cc.b_2.a()).e(new StationsSaveConsumer(dataObserver));
    }
}
