package homedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.lorneren.canlitv.networking.models.CategoriesAndChannels;

/**
 * Loads the home data (categories and channels) from the listings server. Each load posts to a
 * new homeData, so observers added for an earlier load are not called again; a failed load posts
 * null.
 */
public class HomeViewModel extends ViewModel {
    public MutableLiveData<CategoriesAndChannels> homeData = new MutableLiveData<>();

    public void loadHomeData(String appId, String version, String oneSignalId, String userId) {
        final MutableLiveData<CategoriesAndChannels> data = new MutableLiveData<>();
        homeData = data;
        HttpUrl url = HttpUrl.get("https://listings.example/api/loadHomeData").newBuilder()
                .addQueryParameter("app", appId)
                .addQueryParameter("version", version)
                .addQueryParameter("onesignal_id", oneSignalId)
                .addQueryParameter("user_id", userId)
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                data.postValue(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                data.postValue(response.isSuccessful()
                        ? new Gson().fromJson(response.body().string(), CategoriesAndChannels.class) : null);
            }
        });
    }
}
