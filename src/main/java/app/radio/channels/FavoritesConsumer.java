package app.radio.channels;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.FavoriteStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment$CategorySelectionListener;

import favorites.FavoriteStationsConsumer;

public final class FavoritesConsumer implements gc.b_2 {
    public final RadioListFragment$CategorySelectionListener listener;

    public FavoritesConsumer(RadioListFragment$CategorySelectionListener listener) {
        this.listener = listener;
    }

    // Collects the favorite station ids and loads the matching stations
    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        RadioListFragment fragment = listener.this$0;
        // A new list each time. Ids are stored as strings, so 42 becomes "42".
        fragment.favoriteStationIds = new ArrayList<>();
        for (FavoriteStation station : (List<FavoriteStation>) list) {
            fragment.favoriteStationIds.add("" + station.getStationId());
        }
        // The matching stations arrive later in FavoriteStationsConsumer; this method returns
        // before they load.
        App.instance.database.radioStationDao().getByIds(fragment.favoriteStationIds)
                .h(vc.a_2.b).d(cc.b_2.a()).e(new FavoriteStationsConsumer(listener));
    }
}
