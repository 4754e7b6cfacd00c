/*
 * Takes a freshly loaded station list and rebuilds the fragment's tag list from it, keeping one
 * tag per id. It then rebuilds the filter panel and makes the list both the adapter's full and
 * filtered station data.
 */
package app.radio.channels;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioChannelsAdapter;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

public final class TagsUpdateConsumer implements Consumer<List<RadioStation>> {
    public final RadioListFragment.CategorySelectionListener listener;

    public TagsUpdateConsumer(RadioListFragment.CategorySelectionListener listener) {
        this.listener = listener;
    }

    // Shows the received stations and rebuilds the tag list from them
    @Override
    public final void accept(List<RadioStation> list) {
        RadioListFragment fragment = listener.radioListFragment;
        // The existing tags list is emptied in place before the deduplicated copy below replaces
        // it.
        fragment.tags.clear();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            for (Tag tag : ((RadioStation) iterator.next()).getTagList()) {
                fragment.tags.add(tag);
            }
        }
        // Keep one tag per tag id
        fragment.tags = (List) Observable.fromIterable(fragment.tags).distinct(TagIdMapper.INSTANCE).toList().blockingGet();
        // This call comes only after tags has been replaced.
        fragment.filterView.setExpandedView(fragment.createFilterPanel());
        RadioChannelsAdapter adapter = fragment.stationAdapter;
        // Both adapter lists point at the received list object itself; fragment.stations is not
        // updated here.
        adapter.allStations = list;
        adapter.filteredStations = list;
        fragment.recyclerView.hideShimmer();
        // An empty list shows the no-content layout, and any station hides it.
        fragment.noContentLayout.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
