/*
 * Fetches the station catalogue over HTTP on whatever thread runs it, and joins each station's tag
 * ids to the tag objects sent in the same response. It then writes categories and stations to the
 * Room database and posts the stations to the repository's LiveData. A non-successful status, or
 * any exception, is logged and ends the run before anything is posted.
 */
package repository;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.manager.JsonDeserializerWithOptions;
import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;

/**
 * Downloads the radio catalogue (categories, stations, tags), gives each station its tags, stores
 * categories and stations in Room and posts the stations to the repository.
 */
public class RefreshStationsTask implements Runnable {
    public static final String URL = "https://listings.example/api/refreshStations";
    public final StationRepository repository;

    public RefreshStationsTask(StationRepository repository) {
        this.repository = repository;
    }

    /** The server's answer. */
    public static class StationsResponse {
        @Expose
        public List<RadioCategory> categories;
        @Expose
        public List<RadioStation> stations;
        @Expose
        public List<Tag> tags;
    }

    @Override
    public void run() {
        // execute() is a blocking call, so run belongs on a background thread; try-with-resources
        // closes the response and its body on every path, including the early return.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(URL).build()).execute()) {
            if (!response.isSuccessful()) {
                Log.e("RefreshStations", "HTTP " + response.code());
                return;
            }
            // Only RadioCategory goes through the custom deserializer; stations and tags use
            // Gson's default field mapping.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(RadioCategory.class, new JsonDeserializerWithOptions<RadioCategory>())
                    .create();
            // The whole body is read into one string; if a list is absent from the JSON its field
            // stays null, and the loops below throw an exception that the catch logs.
            StationsResponse data = gson.fromJson(response.body().string(), StationsResponse.class);
            // With a duplicate id the later tag wins. Example: tags 1 and 7 are known, so a
            // station with tag ids [7, 9] gets only tag 7, because 9 is skipped.
            Map<Integer, Tag> tagsById = new HashMap<>();
            for (Tag tag : data.tags) {
                tagsById.put(tag.getTagId(), tag);
            }
            for (RadioStation station : data.stations) {
                for (Integer tagId : station.getTags()) {
                    if (tagsById.containsKey(tagId)) {
                        station.getTagList().add(tagsById.get(tagId));
                    }
                }
            }
            // Categories are written before stations, so if the station insert throws, the
            // categories stay stored while nothing is posted.
            App.instance.database.radioCategoryDao().insertAll(data.categories);
            App.instance.database.radioStationDao().insertAll(data.stations);
            // postValue is allowed from this worker thread, and observers receive the list on the
            // main thread.
            repository.stations.postValue(data.stations);
        } catch (Exception e) {
            Log.e("RefreshStations", "" + e);
        }
    }
}
