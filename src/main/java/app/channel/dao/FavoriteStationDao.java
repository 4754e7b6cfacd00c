/*
 * Declares favorite-station storage: add one, delete or look up by station id, and observe all
 * stored stations.
 */
package app.channel.dao;

import java.util.List;

import org.lorneren.canlitv.networking.models.FavoriteStation;

import io.reactivex.Flowable;

public interface FavoriteStationDao {
    void insert(FavoriteStation station);

    void deleteByStationId(long stationId);

    Flowable<List<FavoriteStation>> getAllStations();

    int findStationId(long stationId);
}
