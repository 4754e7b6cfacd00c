package favorites;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.radio.channels.TagIdMapper;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

/**
 * Shows the favourite stations: their tags in the filter panel, the stations in the list.
 */
public final class FavoriteStationsConsumer implements Consumer<List<RadioStation>> {
    public final RadioListFragment.CategorySelectionListener listener;

    public FavoriteStationsConsumer(RadioListFragment.CategorySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(List<RadioStation> list) {
        RadioListFragment fragment = listener.radioListFragment;
        fragment.tags.clear();
        for (RadioStation station : list) {
            fragment.tags.addAll(station.getTagList());
        }
        fragment.tags = (List<Tag>) Observable.fromIterable(fragment.tags).distinct(TagIdMapper.INSTANCE).toList().blockingGet();
        fragment.filterView.setExpandedView(fragment.createFilterPanel());
        fragment.stationAdapter.allStations = list;
        fragment.stationAdapter.filteredStations = list;
        fragment.recyclerView.hideShimmer();
        fragment.noContentLayout.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
