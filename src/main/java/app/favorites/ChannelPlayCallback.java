/*
 * Opens one channel from the favourites screen after an interstitial ad attempt. A channel whose
 * player type is "openbrowser" goes to an ACTION_VIEW of its stream URL when AdsPrefs reports
 * enabled. Every other case starts ExoPlayerActivity with the channel id as the "channel" extra.
 * FavouriteChannelsFragment also calls onAdClosed() directly, with no ad, to open a channel
 * without one.
 */
package app.favorites;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import ads.config.AdsPrefs;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

/**
 * Closes the loading dialog on every outcome; onAdFailedToLoad() and onAdClosed() then open the
 * channel, and onAdLoaded() shows interstitialAd.
 */
public class ChannelPlayCallback extends AdListener {

    /**
     * Null when the fragment builds this only to open a channel directly; of the three callbacks,
     * only onAdLoaded reads it.
     */
    public final InterstitialAd interstitialAd;
    public final Channel channel;
    public final FavouriteChannelsFragment fragment;

    public ChannelPlayCallback(FavouriteChannelsFragment fragment, InterstitialAd interstitialAd, Channel channel) {
        super();
        this.fragment = fragment;
        this.interstitialAd = interstitialAd;
        this.channel = channel;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The fragment must still be attached, because getActivity() is dereferenced here and in
        // the other callbacks.
        if (!fragment.getActivity().isFinishing()) {
            fragment.alertDialog.dismiss();
        }
        // Any launch failure, such as a null player type or no app for the URL, is told to the user.
        try {
            Intent playerIntent;
            // The match ignores case, so "OpenBrowser" also takes this branch; a null player type
            // throws and ends up in the catch.
            if (channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                if (AdsPrefs.isEnabled(fragment.getContext())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getCHANNEL_STREAM_URL()));
                    fragment.startActivity(intent);
                } else {
                    playerIntent = new Intent(fragment.getContext(), ExoPlayerActivity.class);
                    // Only the id is passed; the player looks the channel up itself.
                    playerIntent.putExtra("channel", channel.getCHANNEL_ID());
                    fragment.startActivity(playerIntent);
                }
            } else {
                playerIntent = new Intent(fragment.getContext(), ExoPlayerActivity.class);
                playerIntent.putExtra("channel", channel.getCHANNEL_ID());
                fragment.startActivity(playerIntent);
            }

        } catch (Exception ex) {
            // A failed launch shows the notWorking message instead of crashing.
            Toast.makeText(fragment.getActivity(), R.string.notWorking, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAdClosed() {
        if (!fragment.getActivity().isFinishing()) {
            fragment.alertDialog.dismiss();
        }
        try {
            Intent playerIntent;
            // Same routing as in onAdFailedToLoad(): the browser only for "openbrowser" with
            // AdsPrefs enabled, ExoPlayerActivity otherwise.
            if (channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                if (AdsPrefs.isEnabled(fragment.getContext())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getCHANNEL_STREAM_URL()));
                    fragment.startActivity(intent);
                } else {
                    playerIntent = new Intent(fragment.getContext(), ExoPlayerActivity.class);
                    playerIntent.putExtra("channel", channel.getCHANNEL_ID());
                    fragment.startActivity(playerIntent);
                }
            } else {
                playerIntent = new Intent(fragment.getContext(), ExoPlayerActivity.class);
                playerIntent.putExtra("channel", channel.getCHANNEL_ID());
                fragment.startActivity(playerIntent);
            }

        } catch (Exception ex) {
            Toast.makeText(fragment.getActivity(), R.string.notWorking, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAdLoaded() {
        // Dismisses the loading dialog before the ad covers the screen.
        if (!fragment.getActivity().isFinishing()) {
            fragment.alertDialog.dismiss();
        }
        // Does not open the channel itself; onAdClosed() does once the ad is closed.
        interstitialAd.show();
    }
}
