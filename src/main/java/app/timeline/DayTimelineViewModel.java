/*
 * Holds the timeline LiveData for one day. loadTimeline creates a fresh MutableLiveData, enqueues
 * the repository's timeline request with a TimelineCallback that fills it, and publishes it as
 * timeline.
 */
package app.timeline;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.ProgramRepository;
import app.repository.TimelineCallback;

import java.util.List;

import org.lorneren.canlitv.networking.models.TimeLineItem;

public class DayTimelineViewModel extends ViewModel {

    // the LiveData objects
    public MutableLiveData<List<TimeLineItem>> timeline;

    public DayTimelineViewModel() { }

    public void loadTimeline(int channelId, int dayIndex) {
        ProgramRepository repo = ProgramRepository.getInstance();
        MutableLiveData<List<TimeLineItem>> data = new MutableLiveData<>();
        // the callback fills the LiveData once the request completes
        repo.apiService.getTimeline(channelId, dayIndex).enqueue(new TimelineCallback(repo, data));
        // Each call replaces timeline, so observers attached to an earlier object do not receive
        // this request's result.
        timeline = data;
    }
}
