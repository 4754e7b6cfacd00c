package app.favorites;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.search.SearchViewModel;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Channel;

/**
 * Grid of favourite channels with search filtering, swipe-to-refresh and a loading dialog.
 */
public class FavouriteChannelsFragment extends Fragment implements ChannelAdapter.ChannelAdapterListener {

    public static final int INITIAL_ORDER = 0;
    public AlertDialog alertDialog;
    public List<Channel> allChannels;
    public List<Channel> visibleChannels;
    public m4.l_2 recyclerView;
    public ChannelAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Channel ids as strings, in stored favourite order; an id's index here becomes that channel's
     * favOrder.
     */
    public List<String> favouriteIds = new ArrayList<>();

    public SearchViewModel viewModel;

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite_channels_list, container, false);

        Context context = view.getContext();

        recyclerView = (m4.l_2) view.findViewById(R.id.recyclerView);
        txtNoContent = view.findViewById(R.id.txtNoContent);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        recyclerView.setOrientation(m4.l_2.a_2.GRID_LIST_WITH_VERTICAL_SWIPING);
        recyclerView.s0(m4.l_2.a_2.a_3.UP);
        recyclerView.s0(m4.l_2.a_2.a_3.DOWN);

        adapter = new ChannelAdapter();
        // Starts empty, so the grid shows nothing until the stored favourites arrive.
        adapter.B(new ArrayList<>());
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new ChannelRefreshListener(this));

        viewModel = new ViewModelProvider(h0()).get(SearchViewModel.class);
        // Null queries are ignored; an exception while filtering is dropped so this observer keeps
        // running.
        viewModel.query.observe(E(), new Observer() {
            @Override
            public void onChanged(Object o) {
                String query = (String) o;
                if (query != null) {
                    try {
                        if (adapter != null)
                            filterChannels(query);
                    } catch (Exception ex) {
                    }
                }
            }
        });
        // First load: FavoritesSaveObserver takes the stored favourites and goes on to load and
        // order their channels.
        App.instance.database.radioStationDao().getAll().f(vc.a_2.b).a(cc.b_2.a()).b(new FavoritesSaveObserver(FavouriteChannelsFragment.this));
        return view;
    }

    public TextView txtNoContent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Builds the loading dialog, a spinner beside a text label; padding of 30 is in pixels.
        LinearLayout linearLayout = new LinearLayout(l());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        int p = 30;
        linearLayout.setPadding(p, p, p, p);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        ProgressBar progressBar = new ProgressBar(l());
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, p, 0);
        progressBar.setLayoutParams(linearLayoutLayoutParams);

        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.gravity = Gravity.CENTER;

        TextView tvText = new TextView(l());
        tvText.setText(R.string.loading);
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(tvParams);
        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);

        // Not cancellable, so only code can close it, as ChannelPlayCallback does.
        AlertDialog.Builder builder = new AlertDialog.Builder(i());
        builder.setCancelable(false);
        builder.setView(linearLayout);
        alertDialog = builder.create();
        // The window can be null; when present it is sized to wrap its content.
        if (alertDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Null or empty text shows every channel. Names are lowercased with Turkish rules, so "I"
     * becomes dotless "ı". The query itself is not lowercased, so it matches only when already
     * lowercase.
     */
    public void filterChannels(String text) {
        if (text == null || text.length() == 0)
            visibleChannels = allChannels;
        else {
            List<Channel> channels = new ArrayList<>();
            // allChannels must be set before any non-empty query arrives.
            for (Channel c : allChannels) {
                if (c.getCHANNEL_NAME().toLowerCase(new Locale("tr", "TR")).contains(text)) {
                    Log.e("FilterSearch", c.getCHANNEL_NAME());
                    channels.add(c);
                }
            }
            visibleChannels = channels;
        }
        adapter.a.b();
    }

    // Reloads the favourites and their channels on a swipe-to-refresh
    static class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final FavouriteChannelsFragment fragment;

        public ChannelRefreshListener(FavouriteChannelsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // Hides the empty-list text while the reload runs; the refresh observers set it again.
            fragment.txtNoContent.setVisibility(View.GONE);
            boolean isVpn = fragment.viewModel.vpnEnabled.getValue();
            // Both branches read the same favourites and differ only in which observer chain
            // handles the result.
            if (isVpn)
                App.instance.database.radioStationDao().getAll().f(vc.a_2.b).a(cc.b_2.a()).b(new FavoritesRefreshObserver(ChannelRefreshListener.this));
            else
                App.instance.database.radioStationDao().getAll().f(vc.a_2.b).a(cc.b_2.a()).b(new FavoritesRefreshFallbackObserver(ChannelRefreshListener.this));
        }
    }
}
