/*
 * Exposes station data from the single shared StationRepository to the UI. Building it creates the
 * repository on first use and subscribes a StationListUpdater to the DAO's station stream.
 */
package app.radio.channels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import repository.StationListUpdater;
import repository.StationRepository;

public class RadioStationsViewModel extends AndroidViewModel {
    public MutableLiveData<List<RadioStation>> stations;
    public StationRepository repository;

    public RadioStationsViewModel(Application application) {
        super(application);
        // Lazily create the shared repository.
        if (StationRepository.instance == null) {
            StationRepository.instance = new StationRepository();
        }
        StationRepository instance = StationRepository.instance;
        this.repository = instance;
        // Every construction adds another subscription on the same shared repository.
        instance.stationDao.getAllStations().subscribe(new StationListUpdater(instance));
        // This holds the repository's own LiveData object, so every instance observes the same
        // station list.
        this.stations = instance.stations;
    }

}
