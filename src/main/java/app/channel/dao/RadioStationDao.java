/*
 * Declares radio station storage: a bulk insert and asynchronous reads of all stations, of
 * stations with given ids, or of one category's stations.
 */
package app.channel.dao;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;

import io.reactivex.Single;

public interface RadioStationDao {
    void insertAll(List<RadioStation> stations);

    Single<List<RadioStation>> getAllStations();

    Single<List<RadioStation>> getStationsByIds(List<String> stationIds);

    Single<List<RadioStation>> getStationsByCategoryId(long categoryId);
}
