/*
 * Launches the chosen channel once the interstitial ad started by
 * ChannelsListFragment.onChannelSelected is over or cannot load. onAdLoaded dismisses the
 * fragment's shared loading dialog and shows the ad. onAdClosed and onAdFailedToLoad each dismiss
 * that dialog and then open the channel the same way. If the player type is "openbrowser" and
 * AdsPrefs.isEnabled holds, the stream URL opens as a view intent; otherwise ExoPlayerActivity
 * starts with the channel id as its "channel" extra. An exception while starting either activity
 * becomes a long toast.
 */
package app.channels;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ads.config.AdsPrefs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public class ChannelPlayerAdListener extends AdListener {
    public final InterstitialAd interstitialAd;
    /**
     * The fragment supplies the context, the loading dialog and startActivity. Every callback
     * dereferences getActivity(), so the fragment must still be attached when the ad reports back.
     */
    public final ChannelsListFragment fragment;
    public final Channel channel;

    public ChannelPlayerAdListener(ChannelsListFragment fragment, InterstitialAd interstitialAd, Channel channel) {
        this.fragment = fragment;
        this.interstitialAd = interstitialAd;
        this.channel = channel;
    }

    @Override
    public void onAdClosed() {
        // The isFinishing guard keeps the dialog from being touched while its activity is being
        // torn down.
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        try {
            // The comparison ignores case, so "OpenBrowser" also matches; a null player type
            // throws and ends in the catch below.
            if (this.channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                if (AdsPrefs.isEnabled(this.fragment.getContext())) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.channel.getCHANNEL_STREAM_URL()));
                    this.fragment.startActivity(browserIntent);
                    // Returning here keeps the ExoPlayer launch below from also running after the
                    // browser intent.
                    return;
                }
                Intent playerIntent = new Intent(this.fragment.getContext(), ExoPlayerActivity.class);
                playerIntent.putExtra("channel", this.channel.getCHANNEL_ID());
                this.fragment.startActivity(playerIntent);

            } else {
                Intent playerIntent = new Intent(this.fragment.getContext(), ExoPlayerActivity.class);
                playerIntent.putExtra("channel", this.channel.getCHANNEL_ID());
                this.fragment.startActivity(playerIntent);
            }
        } catch (Exception e) {
            if (!this.fragment.getActivity().isFinishing()) {
                this.fragment.loadingDialog.dismiss();
            }
            Toast.makeText(this.fragment.getActivity(), R.string.notWorking, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        try {
            // This uses the same launch rule as onAdClosed, so an ad that fails to load still
            // leads to playback.
            if (this.channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                if (AdsPrefs.isEnabled(this.fragment.getContext())) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.channel.getCHANNEL_STREAM_URL()));
                    this.fragment.startActivity(browserIntent);
                    return;
                }
                Intent playerIntent = new Intent(this.fragment.getContext(), ExoPlayerActivity.class);
                playerIntent.putExtra("channel", this.channel.getCHANNEL_ID());
                this.fragment.startActivity(playerIntent);
            } else {
                Intent playerIntent = new Intent(this.fragment.getContext(), ExoPlayerActivity.class);
                playerIntent.putExtra("channel", this.channel.getCHANNEL_ID());
                this.fragment.startActivity(playerIntent);
            }
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), R.string.notWorking, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAdLoaded() {
        // The loading dialog closes once the ad has loaded and is shown; the channel itself is
        // launched later from onAdClosed.
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        this.interstitialAd.show();
    }
}
