/*
 * Completes a day's getTimeline request by posting its list into the LiveData it was given.
 * postValue hands the result from Retrofit's callback thread to observers on the main thread.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.networking.models.TimeLineItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a day's timeline LiveData; an empty list on failure.
 */
public class TimelineCallback implements Callback<List<TimeLineItem>> {
    public final ProgramRepository repository;
    public final MutableLiveData<List<TimeLineItem>> data;

    public TimelineCallback(ProgramRepository repository, MutableLiveData<List<TimeLineItem>> data) {
        this.repository = repository;
        this.data = data;
    }

    @Override
    public void onResponse(Call<List<TimeLineItem>> call, Response<List<TimeLineItem>> response) {
        // A missing body also becomes an empty list, so observers never receive null from this
        // callback.
        data.postValue(response.body() != null ? response.body() : new ArrayList<>());
    }

    @Override
    public void onFailure(Call<List<TimeLineItem>> call, Throwable t) {
        data.postValue(new ArrayList<>());
    }
}
