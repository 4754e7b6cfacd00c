package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.networking.models.ChannelProgram;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared client of the listings server for the program list and the day timelines.
 */
public class ProgramRepository {

    private static ProgramRepository instance;

    public ApiService apiService;

    private ProgramRepository() {
        // ChannelProgram.currentLive is transient (to keep it out of Room), so only static fields
        // are left out of the JSON here.
        apiService = new Retrofit.Builder()
                .baseUrl("https://listings.example/")
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create()))
                .build()
                .create(ApiService.class);
    }

    public static synchronized ProgramRepository getInstance() {
        if (instance == null) {
            instance = new ProgramRepository();
        }
        return instance;
    }

    /**
     * A new LiveData per call, filled when the request completes; an empty list on failure.
     */
    public MutableLiveData<List<ChannelProgram>> loadPrograms() {
        MutableLiveData<List<ChannelProgram>> data = new MutableLiveData<>();
        apiService.loadPrograms().enqueue(new Callback<List<ChannelProgram>>() {
            @Override
            public void onResponse(Call<List<ChannelProgram>> call, Response<List<ChannelProgram>> response) {
                data.postValue(response.body() != null ? response.body() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<List<ChannelProgram>> call, Throwable t) {
                data.postValue(new ArrayList<>());
            }
        });
        return data;
    }
}
