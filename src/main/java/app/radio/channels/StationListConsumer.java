package app.radio.channels;

import android.view.View;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioChannelsAdapter;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

import storage.FileUtils;

public final class StationListConsumer implements Consumer<List<RadioStation>> {
    public final RadioListFragment.DataLoadObserver dataObserver;

    public StationListConsumer(RadioListFragment.DataLoadObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    // Replaces the station list, caches it and refreshes the list views
    @Override
    public final void accept(List<RadioStation> list) {
        RadioListFragment fragment = dataObserver.radioListFragment;
        // stations keeps its identity: it is emptied and refilled rather than replaced.
        fragment.stations.clear();
        fragment.stations.addAll(list);
        try {
            // A failed cache write is ignored, and the views below still update.
            FileUtils.writeToFile(fragment.getContext(), "radioStations.txt", new Gson().toJson(fragment.stations));
        } catch (Exception e) {
        }
        fragment.filterLayout.setVisibility(View.VISIBLE);
        // Tags are recomputed from the new stations (one per tag id) before the panel is rebuilt.
        fragment.tags.clear();
        for (RadioStation station : fragment.stations) {
            fragment.tags.addAll(station.getTagList());
        }
        fragment.tags = (List) Observable.fromIterable(fragment.tags).distinct(TagIdMapper.INSTANCE).toList().blockingGet();
        fragment.filterView.setExpandedView(fragment.createFilterPanel());
        RadioChannelsAdapter adapter = fragment.stationAdapter;
        // Both adapter lists share the fragment's stations object, so in-place edits to it show
        // in the adapter.
        adapter.filteredStations = adapter.allStations = fragment.stations;
        fragment.recyclerView.hideShimmer();
        ArrayList<RadioStation> stations = fragment.stations;
        // The empty-state view appears whenever there are no stations.
        if (stations != null && !stations.isEmpty()) {
            fragment.noContentLayout.setVisibility(View.GONE);
        } else {
            fragment.noContentLayout.setVisibility(View.VISIBLE);
        }
    }
}
