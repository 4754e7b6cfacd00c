/*
 * Does nothing for subscription, items or errors, and updates the fragment only on completion. On
 * completion it shows the filter bar, installs the filter panel, points the adapter at the
 * fragment's stations, stops the shimmer and toggles the empty-state view.
 */
package app.radio.channels;

import android.view.View;

import io.reactivex.disposables.Disposable;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import io.reactivex.Observer;

public class RadioListFragmentObserver implements Observer {
    public final RadioListFragment fragment;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {}

    @Override
    public void onComplete() {
        fragment.filterLayout.setVisibility(View.VISIBLE);
        fragment.filterView.setExpandedView(fragment.createFilterPanel());
        // Both adapter lists reference the same list object, so no filtering is in effect at
        // first.
        fragment.stationAdapter.allStations = fragment.stations;
        fragment.stationAdapter.filteredStations = fragment.stations;
        fragment.recyclerView.hideShimmer();
        // Shows the no-content layout for both a null and an empty station list.
        if (fragment.stations == null || fragment.stations.isEmpty()) {
            fragment.noContentLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noContentLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(Throwable e) {
    }

    public RadioListFragmentObserver(RadioListFragment fragment) {
        this.fragment = fragment;
    }

}
