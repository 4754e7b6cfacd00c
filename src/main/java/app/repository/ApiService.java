package app.repository;

import java.util.List;

import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.networking.models.TimeLineItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The program guide requests of the listings server.
 */
public interface ApiService {

    /** Every channel with the program it airs now (currentLive). */
    @GET("api/loadPrograms")
    Call<List<ChannelProgram>> loadPrograms();

    /** One channel's programs of a day: 1 = today, 2 = tomorrow and so on. */
    @GET("api/getTimeline")
    Call<List<TimeLineItem>> getTimeline(@Query("channel_id") int channelId, @Query("day") int day);
}
