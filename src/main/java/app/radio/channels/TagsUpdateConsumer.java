package app.radio.channels;

import android.view.View;

import androidx.appcompat.widget.x0_2;

import java.util.Iterator;
import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioChannelsAdapter;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment$CategorySelectionListener;

public final class TagsUpdateConsumer implements gc.b_2 {
    public final RadioListFragment$CategorySelectionListener listener;

    public TagsUpdateConsumer(RadioListFragment$CategorySelectionListener listener) {
        this.listener = listener;
    }

    // Shows the received stations and rebuilds the tag list from them
    @Override
    public final void a(Object obj) {
        // Each element must be a RadioStation, or the cast below throws.
        List list = (List) obj;
        RadioListFragment fragment = listener.this$0;
        // Cleared in place before refilling, then replaced by the deduplicated list.
        fragment.tagList.clear();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            for (Tag tag : ((RadioStation) iterator.next()).getTagList()) {
                fragment.tagList.add(tag);
            }
        }
        // Keep one tag per tag id
        fragment.tagList = (List) dc.g_2.d(fragment.tagList).b(x0_2.a).h().b();
        // The tags view is rebuilt only after the tag list is final, so it shows the deduplicated
        // tags.
        fragment.expandableLayout.setExpandedView(fragment.createTagsView());
        RadioChannelsAdapter adapter = fragment.channelsAdapter;
        // Both adapter lists point at the received list, so a later filter starts from these
        // stations.
        adapter.stations = list;
        adapter.filteredStations = list;
        fragment.recyclerView.s0();
        // The empty-state view is shown only when no stations arrived.
        fragment.emptyView.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
