package app.channel.dao;

import java.util.List;

import org.lorneren.canlitv.networking.models.Channel;

import io.reactivex.Single;

/**
 * Channel rows: batch write and clear block the caller; reads run when subscribed.
 */
public interface ChannelDao {
    void insertChannels(List<Channel> channels);

    void deleteAll();

    Single<List<Channel>> getAll();

    Single<List<Channel>> getByIds(List<String> ids);

    Single<Channel> observeChannelById(long id);

    Single<List<Channel>> search(String name);

    Single<List<Channel>> observeChannelsByCategoryId(long id);
}
