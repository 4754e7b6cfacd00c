/*
 * Declares favorite-channel storage: add one or many, delete or look up by channel id, and observe
 * the ordered list.
 */
package app.channel.dao;

import java.util.List;

import org.lorneren.canlitv.networking.models.Favorite;

import io.reactivex.Flowable;

public interface FavoriteDao {
    void insertAll(List<Favorite> favorites);

    void insert(Favorite favorite);

    void deleteByChannelId(long channelId);

    Flowable<List<Favorite>> getAllFavorites();

    int findChannelId(long channelId);
}
