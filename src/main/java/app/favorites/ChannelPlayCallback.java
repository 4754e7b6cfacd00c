package app.favorites;

import android.content.Intent;
import android.net.Uri;

import ads.config.AdsPrefs;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

/**
 * Closes the loading dialog on every outcome; c() and a() then open the channel, and g() hands
 * over to callback.
 */
public class ChannelPlayCallback extends q7.a_2 {

    public final q7.h_2 callback;
    public final Channel channel;
    public final FavouriteChannelsFragment fragment;

    public ChannelPlayCallback(FavouriteChannelsFragment fragment, q7.h_2 callback, Channel channel) {
        super();
        this.fragment = fragment;
        this.callback = callback;
        this.channel = channel;
    }

    @Override
    public void c(int errorCode) {
        // Skips dismissing when the hosting activity is already finishing.
        if (!fragment.i().isFinishing()) {
            fragment.alertDialog.dismiss();
        }
        // Any launch failure, such as a null player type or no app for the URL, is ignored.
        try {
            Intent myIntent;
            // An "openbrowser" channel opens its stream URL in an outside app only when AdsPrefs
            // is enabled. Every other case opens ExoPlayerActivity with the channel id.
            if (channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                if (AdsPrefs.isEnabled(fragment.l())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getCHANNEL_STREAM_URL()));
                    fragment.v0(intent);
                } else {
                    myIntent = new Intent(fragment.l(), ExoPlayerActivity.class);
                    myIntent.putExtra("channel", channel.getCHANNEL_ID());
                    fragment.v0(myIntent);
                }
            } else {
                myIntent = new Intent(fragment.l(), ExoPlayerActivity.class);
                myIntent.putExtra("channel", channel.getCHANNEL_ID());
                fragment.v0(myIntent);
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public void a() {
        if (!fragment.i().isFinishing()) {
            fragment.alertDialog.dismiss();
        }
        try {
            Intent myIntent;
            // Same routing as in c(): the browser only for "openbrowser" with AdsPrefs enabled,
            // ExoPlayerActivity otherwise.
            if (channel.getCHANNEL_PLAYER_TYPE().equalsIgnoreCase("openbrowser")) {
                if (AdsPrefs.isEnabled(fragment.l())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getCHANNEL_STREAM_URL()));
                    fragment.v0(intent);
                } else {
                    myIntent = new Intent(fragment.l(), ExoPlayerActivity.class);
                    myIntent.putExtra("channel", channel.getCHANNEL_ID());
                    fragment.v0(myIntent);
                }
            } else {
                myIntent = new Intent(fragment.l(), ExoPlayerActivity.class);
                myIntent.putExtra("channel", channel.getCHANNEL_ID());
                fragment.v0(myIntent);
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public void g() {
        if (!fragment.i().isFinishing()) {
            fragment.alertDialog.dismiss();
        }
        // Does not open the channel itself; callback decides what follows.
        callback.e();
    }
}
