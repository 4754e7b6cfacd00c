/*
 * Passes each station list it receives to the repository's LiveData with postValue, so a list
 * delivered on any thread reaches observers on the main thread.
 */
package repository;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;

/**
 * Hands the stations read from Room to the repository's LiveData.
 */
public final class StationListUpdater implements Consumer<List<RadioStation>> {
    public final StationRepository repository;

    public StationListUpdater(StationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(List<RadioStation> stations) {
        repository.stations.postValue(stations);
    }
}
