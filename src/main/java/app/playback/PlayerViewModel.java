package app.playback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.lorneren.canlitv.networking.models.TimeLineItem;

/**
 * Loads a program's timeline for a day (0 = today) from the timeline endpoint into programLiveData; a failure posts
 * an empty list.
 */
public class PlayerViewModel extends ViewModel {
    public MutableLiveData<List<TimeLineItem>> programLiveData = new MutableLiveData<>();

    public void loadProgram(int id, int dayIndex) {
        Request request = new Request.Builder()
                .url("https://listings.example/api/getTimeline?channel_id=" + id + "&day=" + dayIndex).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                programLiveData.postValue(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                TimeLineItem[] items = response.isSuccessful()
                        ? new Gson().fromJson(response.body().string(), TimeLineItem[].class) : null;
                programLiveData.postValue(items == null ? new ArrayList<>() : Arrays.asList(items));
            }
        });
    }
}
