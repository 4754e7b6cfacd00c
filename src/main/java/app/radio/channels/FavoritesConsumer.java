/*
 * Receives the favorite station rows and keeps their station ids as strings on the fragment. It
 * then starts a background query for those stations, and TagsUpdateConsumer shows the result.
 */
package app.radio.channels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.FavoriteStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

public final class FavoritesConsumer implements Consumer<List<FavoriteStation>> {
    public final RadioListFragment.CategorySelectionListener listener;

    public FavoritesConsumer(RadioListFragment.CategorySelectionListener listener) {
        this.listener = listener;
    }

    // Collects the favorite station ids and loads the matching stations
    @Override
    public final void accept(List<FavoriteStation> list) {
        RadioListFragment fragment = listener.radioListFragment;
        // A fresh list replaces the old ids on each delivery, so ids from an earlier delivery
        // never linger.
        fragment.favoriteStationIds = new ArrayList<>();
        for (FavoriteStation station : list) {
            // Ids are stored as text, so station id 42 becomes "42", and this same list is passed
            // to getStationsByIds.
            fragment.favoriteStationIds.add("" + station.getStationId());
        }
        // The matching stations arrive later in TagsUpdateConsumer; this method returns
        // before they load.
        App.instance.database.radioStationDao().getStationsByIds(fragment.favoriteStationIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TagsUpdateConsumer(listener));
    }
}
