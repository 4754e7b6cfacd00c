package repository;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.channel.dao.RadioStationDao;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.radio.room.models.RadioStation;

/**
 * The radio stations of the app: Room's copy in stations, refreshed from the server in the
 * background once the repository is created and again on each RefreshStationsTask run.
 */
public class StationRepository {
    public static StationRepository instance;
    public RadioStationDao stationDao;
    public MutableLiveData<List<RadioStation>> stations = new MutableLiveData<>();
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public StationRepository() {
        stationDao = App.instance.database.radioStationDao();
        executor.execute(new RefreshStationsTask(this));
    }
}
