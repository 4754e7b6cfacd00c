package app.exoplayer.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.c1_2;
import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.util.Objects;

import n5.l1_2;

import o6.m0_2;
import o6.n0_2;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

import app.playback.model.PlayChannel;

/**
 * Reacts to a resolved channel. It updates the titles, then plays the stream here, hands it to an
 * external app, or reports that it cannot play.
 */
public final class PlayerStateObserver implements Observer {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate PlayerStateObserver with holder activity. */
  public PlayerStateObserver(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object o) {
    PlayChannel playChannel = (PlayChannel) o;

    Log.e("PlayerTypeSelected", c1_2.d(playChannel.playerType) + "/" + playChannel.channel.getCHANNEL_PLAYER_TYPE() + "/" + playChannel.channel.getCHANNEL_STREAM_TYPE());

    activity.channelNameView.setText(playChannel.channel.getCHANNEL_NAME());
    activity.channelTitleView.setText(playChannel.channel.getCHANNEL_NAME());

    int playerType = playChannel.playerType;
    if (playerType == 4) {
      // The stream cannot be played: show the controls and tell the user.
      activity.loadingLayout.setVisibility(View.GONE);
      // Stops the loading animation along with hiding its layout.
      activity.loadingAnimation.f();

      activity.controllerLayout.setVisibility(View.VISIBLE);

      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.notWorking), Toast.LENGTH_LONG).show();

    } else if (playerType == 1) {
      // Play inside this activity.
      activity.currentChannelHolder = playChannel;

      // currentChannelHolder is set first because the header factory reads the channel from it
      // when HTTP sources are built.
      if (playChannel.streamUrl.startsWith("http")) {
        activity.loadStream();
      } else {
        o6.a_2 mediaSource;
        // Other URLs pick a source by extension: ".m3u8" gives HLS, ".mpd" gives DASH, and
        // anything else is progressive.
        if (playChannel.streamUrl.contains(".m3u8") || playChannel.streamUrl != null && playChannel.streamUrl.equals("m3u8")) {
          mediaSource = new HlsMediaSource.Factory(new l7.q_2.b_2()).d(l1_2.b(playChannel.streamUrl));
        } else if (playChannel.streamUrl.contains(".mpd") || playChannel.streamUrl != null && playChannel.streamUrl.equals("mpd")) {
          mediaSource = new DashMediaSource.Factory(new l7.q_2.b_2()).d(l1_2.b(playChannel.streamUrl));
        } else {
          l7.q_2.b_2 dataSourceFactory = new l7.q_2.b_2();
          s5.f_2 extractorsFactory = new s5.f_2();
          n0_2 progressiveFactory = new n0_2(extractorsFactory);
          r5.g_2 drmProvider = new r5.g_2();
          l7.t_2 errorPolicy = new l7.t_2();
          l1_2 mediaItem = l1_2.b(playChannel.streamUrl);
          // Throws NullPointerException when the media item has no f.
          Objects.requireNonNull(mediaItem.f);
          Object tag = mediaItem.f.g;
          mediaSource = new m0_2(mediaItem, dataSourceFactory, progressiveFactory, drmProvider.b(mediaItem), errorPolicy, 1048576, null);
        }

        activity.preparePlayer(mediaSource);
      }

    } else if (playerType == 3) {
      // Hand the stream to an external player.
      Intent playerIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(playChannel.streamUrl));

      // Set before startActivity, so the flag is already true when this activity is paused.
      activity.finishRequested = true;
      // Throws ActivityNotFoundException when no installed app handles the URL.
      activity.startActivity(playerIntent);
    } else {
      // Other player types are only logged. Only the titles change.
      Log.e("ProcessorResponse", c1_2.a(playChannel.playerType) + " -- " + playChannel.streamUrl);
    }
  }
}
