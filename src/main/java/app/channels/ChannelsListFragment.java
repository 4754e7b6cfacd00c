/*
 * Shows the stored channel list with native ads mixed in, follows a shared search query, and
 * starts playback when a channel is tapped. onCreateView builds the views and a loading dialog
 * made in code, wraps ChannelAdapter in a NativeAdsAdapter, and wires retry, swipe-refresh and
 * query observation. It then reads the whole channel table on the io scheduler and delivers it on
 * the main thread. Refreshes and searches run through the inner RefreshListener and QueryObserver,
 * whose callbacks write back into this fragment's public fields. onChannelSelected either loads an
 * interstitial ad and leaves the launch to ChannelPlayerAdListener, or launches the channel
 * directly.
 */
package app.channels;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.config.AdsPrefs;

import callbacks.InitialChannelsCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import nativeads.NativeAdsAdapter;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.search.SearchViewModel;

public class ChannelsListFragment extends Fragment implements ChannelAdapter.OnChannelClickListener {

    /**
     * Load callbacks replace this adapter's list and notify it. The RecyclerView reaches it only
     * through the native-ads wrapper.
     */
    public ChannelAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Mirrors the last loaded result; callbacks clear and refill this same list instead of
     * replacing it.
     */
    public ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Scoped to the activity, so the query and flags are shared with other fragments of that
     * activity.
     */
    public SearchViewModel viewModel;
    public LinearLayout emptyView;
    public Button retryButton;
    /**
     * Built once in onCreateView and shown while an interstitial loads. ChannelPlayerAdListener
     * dismisses it, so it must exist before any channel is selected.
     */
    public AlertDialog loadingDialog;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_channels_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.txtNoContent);
        retryButton = view.findViewById(R.id.btnRetry);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        // The dialog content is a centred horizontal row holding a spinner and the loading text,
        // padded by 30 pixels.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(30, 30, 30, 30);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // One params object is set on both the row and the progress bar.
        params.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(params);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(params);
        LinearLayout.LayoutParams loadingTextparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT

        );
        loadingTextparams.gravity = Gravity.CENTER;
        TextView tvText = new TextView(getContext());
        tvText.setText(R.string.loading);
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(loadingTextparams);

        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the user cannot dismiss it while the ad loads; it is closed from
        // code.
        builder.setCancelable(false);
        builder.setView(linearLayout);
        loadingDialog = builder.create();
        // The window is checked for null before its size changes. The current attributes are
        // copied first, so only width and height become wrap-content.
        if (loadingDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            loadingDialog.getWindow().setAttributes(layoutParams);
        }

        // The adapter starts empty; the database subscription at the end of this method fills it.
        adapter = new ChannelAdapter(new ArrayList<Channel>());
        adapter.listener = this;
        // The native-ads wrapper takes its unit id, ad rate and no-network option from the
        // native-ads preference.
        final NativeAdsAdapter.Builder adsBuilder = NativeAdsAdapter.Builder
                .create(AdsPrefs.getNativeAds(getContext()).unitId, adapter, getContext());
        adsBuilder.config.adRate = AdsPrefs.getNativeAds(getContext()).count;
        adsBuilder.config.showNoNetworkLayout = AdsPrefs.getNativeAds(getContext()).isActive;
        adsBuilder.config.cancelable = true;
        final NativeAdsAdapter channelNativeAdsAdapter = adsBuilder.build();
        recyclerView.setAdapter(channelNativeAdsAdapter);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only sets reloadRequest on the shared view model; this method does not
                // query the database itself.
                viewModel.reloadRequest.setValue(true);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListener());

        // viewModel is assigned after the retry listener is set. This works because clicks can
        // arrive only after onCreateView returns.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed.
        // LiveData also hands over the current query, so an existing search reruns on each new
        // view.
        viewModel.query.observe(getViewLifecycleOwner(), new QueryObserver());

        // The initial load reads every channel off the main thread; InitialChannelsCallback
        // receives the result on the main thread.
        App.instance.database.channelDao()
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitialChannelsCallback(this));

        return view;
    }

    @Override
    public void onChannelSelected(Channel channel) {
        final Intent intent;
        // An interstitial is tried only when the preference marks it active and shouldShowTvAd
        // agrees. Otherwise the channel opens at once.
        if (AdsPrefs.getInterAds(getContext()).isActive && AdsPrefs.shouldShowTvAd(getContext())) {
            if (!getActivity().isFinishing()) {
                loadingDialog.show();
            }
            try {
                final InterstitialAd interstitialAd = new InterstitialAd(getContext());
                interstitialAd.setAdUnitId(AdsPrefs.getInterAds(getContext()).unitId);
                final AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // Requests from the listed devices receive test ads instead of live ones.
                requestBuilder.addTestDevice("EB8624C2D2CF32AC2A42A7A127BD5B27");
                requestBuilder.addTestDevice("EB8624C2D2CF32AC2A42A7A127BD5B27");
                requestBuilder.addTestDevice("B748B59A3F240EFBBE176D8E65201998");
                requestBuilder.addTestDevice("98CE1342166A9387DD19BF99DEF21B53");
                requestBuilder.addTestDevice("94E17A37B41B487D4A2488A9F3360E33");
                final AdRequest request = requestBuilder.build();
                // The listener is attached before loadAd so it receives the load result; the
                // launch is then left to it.
                interstitialAd.setAdListener(new ChannelPlayerAdListener(this, interstitialAd, channel));
                interstitialAd.loadAd(request);

            } catch (final Exception e) {
                // If creating or loading the ad throws, the dialog is closed and the channel
                // launches here with the listener's rule.
                if (!getActivity().isFinishing()) {
                    loadingDialog.dismiss();
                }
                try {
                    // Example: type "openbrowser" with ads enabled opens the stream URL; any other
                    // type, or ads disabled, opens ExoPlayerActivity with the channel id.
                    if (channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                        if (AdsPrefs.isEnabled(getContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getCHANNEL_STREAM_URL()));
                            startActivity(browserIntent);
                        } else {
                            intent = new Intent(getContext(), ExoPlayerActivity.class);
                            intent.putExtra("channel", channel.getCHANNEL_ID());
                            startActivity(intent);
                        }
                    } else {
                        intent = new Intent(getContext(), ExoPlayerActivity.class);
                        intent.putExtra("channel", channel.getCHANNEL_ID());
                        startActivity(intent);
                    }
                } catch (Exception e1) {
                    // A failure to start the activity is told to the user.
                    Toast.makeText(getContext(), R.string.notWorking, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else {
            // Without an ad, the same launch rule runs directly.
            try {
                if (channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                    if (AdsPrefs.isEnabled(getContext())) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getCHANNEL_STREAM_URL()));
                        startActivity(browserIntent);
                    } else {
                        intent = new Intent(getContext(), ExoPlayerActivity.class);
                        intent.putExtra("channel", channel.getCHANNEL_ID());
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(getContext(), ExoPlayerActivity.class);
                    intent.putExtra("channel", channel.getCHANNEL_ID());
                    startActivity(intent);
                }
            } catch (Exception e1) {
                Toast.makeText(getContext(), R.string.notWorking, Toast.LENGTH_LONG).show();
                return;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Reloads the list on swipe; the load callbacks reach the fragment through it.
    public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Gives ChannelsLoadCallback and ChannelsLoadLoggingCallback access to the outer
         * fragment's adapter and views.
         */
        public final ChannelsListFragment fragment = ChannelsListFragment.this;

        @Override
        public void onRefresh() {
            // The empty view is hidden first, and the load callback shows it again for an empty
            // result.
            emptyView.setVisibility(View.GONE);

            // While a search is active, the refresh reruns the current query; otherwise it reloads
            // the whole table.
            if (viewModel.searching.getValue()) {
                App.instance.database
                        .channelDao()
                        .search(viewModel.query.getValue())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChannelsLoadCallback(this));
            } else {
                App.instance.database
                        .channelDao()
                        .getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChannelsLoadLoggingCallback(this));
            }

        }
    }

    // Runs a search whenever the query changes.
    public final class QueryObserver implements Observer<String> {
        /**
         * Gives ChannelsSearchResultObserver access to the fragment's adapter and views.
         */
        public final ChannelsListFragment fragment = ChannelsListFragment.this;

        @Override
        public void onChanged(String query) {
            // A null query runs nothing, but an empty string is still passed to search.
            if (query != null)
                App.instance.database.channelDao()
                        .search(query)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChannelsSearchResultObserver(this));
        }
    }

}
