/*
 * Builds the page by hand inside a LinearLayout: one query reads all categories, and each category
 * then opens its own channel query. Both queries run on the io scheduler and deliver on the main
 * thread, because the callbacks add views. Each category gets a bold title and an empty vertical
 * layout right away, and its channel names fill that layout when its query emits.
 */
package homedata;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Category;
import org.lorneren.canlitv.networking.models.Channel;

/**
 * Home page listing the stored categories, each followed by the names of its channels.
 */
public class CategoriesFragment extends Fragment {
    /**
     * Filled in code, one title and one channel column per category, rather than through an
     * adapter.
     */
    public LinearLayout categoriesLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        categoriesLayout = view.findViewById(R.id.categoriesLayout);
        // Reads the stored categories, which HomeDataObserver replaces after each successful home
        // load.
        App.instance.database.categoryDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    for (Category category : categories) {
                        TextView title = new TextView(requireContext());
                        title.setText(category.getCATEGORY_NAME());
                        title.setTypeface(Typeface.DEFAULT_BOLD);
                        categoriesLayout.addView(title);
                        // The channel column is added right after its title before any channels
                        // arrive, so each category's names land under the right heading whatever
                        // order the queries finish in.
                        LinearLayout channelsLayout = new LinearLayout(requireContext());
                        channelsLayout.setOrientation(LinearLayout.VERTICAL);
                        categoriesLayout.addView(channelsLayout);
                        // One subscription per category; the lambda keeps a reference to this
                        // category's own channelsLayout.
                        App.instance.database.channelDao().observeChannelsByCategoryId(category.getCATEGORY_ID())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(channels -> {
                                    // Every emission adds one TextView per channel to the column.
                                    for (Channel channel : channels) {
                                        TextView name = new TextView(requireContext());
                                        name.setText(channel.getCHANNEL_NAME());
                                        channelsLayout.addView(name);
                                    }
                                });
                    }
                });
        // Returned before the queries finish, so the page starts empty and fills in.
        return view;
    }
}
