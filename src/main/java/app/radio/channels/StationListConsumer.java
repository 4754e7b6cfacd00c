package app.radio.channels;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioChannelsAdapter;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment$DataLoadObserver;

import storage.FileUtils;

public final class StationListConsumer implements gc.b_2 {
    public final RadioListFragment$DataLoadObserver dataObserver;

    public StationListConsumer(RadioListFragment$DataLoadObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    // Replaces the station list, caches it and refreshes the list views
    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        RadioListFragment fragment = dataObserver.this$0;
        // stationList keeps its identity: it is emptied and refilled rather than replaced.
        fragment.stationList.clear();
        fragment.stationList.addAll(list);
        try {
            // A failed cache write is ignored, and the views below still update.
            FileUtils.writeToFile(fragment.l(), "radioStations.txt", new Gson().toJson(fragment.stationList));
        } catch (Exception e) {
        }
        LinearLayout contentLayout = fragment.contentLayout;
        contentLayout.setVisibility(View.VISIBLE);
        // Rebuilt from the current tag list; this consumer does not recompute tags from the new
        // stations.
        fragment.expandableLayout.setExpandedView(fragment.createTagsView());
        RadioChannelsAdapter adapter = fragment.channelsAdapter;
        // Both adapter lists share the fragment's stationList object, so in-place edits to it show
        // in the adapter.
        adapter.filteredStations = adapter.stations = fragment.stationList;
        fragment.recyclerView.s0();
        ArrayList<RadioStation> stations = fragment.stationList;
        // The empty-state view appears whenever there are no stations.
        if (stations != null && !stations.isEmpty()) {
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
