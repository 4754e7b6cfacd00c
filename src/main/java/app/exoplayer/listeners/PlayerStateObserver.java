/*
 * Handles each PlayChannel the view model emits by choosing how to play it based on the numeric
 * playerType. Type 4 reports the stream as not working. Type 1 plays it inside the activity. Type
 * 3 hands the URL to another app through a view intent. Any other value is only logged. The name
 * and title views are updated first in every case.
 */
package app.exoplayer.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.Objects;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

import app.playback.model.PlayChannel;

public final class PlayerStateObserver implements Observer<PlayChannel> {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate PlayerStateObserver with holder activity. */
  public PlayerStateObserver(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(PlayChannel playChannel) {

    Log.e("PlayerTypeSelected", playChannel.playerType + "/" + playChannel.channel.getCHANNEL_PLAYER_TYPE() + "/" + playChannel.channel.getCHANNEL_STREAM_TYPE());

    activity.channelNameView.setText(playChannel.channel.getCHANNEL_NAME());
    activity.channelTitleView.setText(playChannel.channel.getCHANNEL_NAME());

    int playerType = playChannel.playerType;
    if (playerType == 4) {
      // The stream cannot be played: show the controls and tell the user.
      activity.showNotWorking();

    } else if (playerType == 1) {
      // Play inside this activity.
      activity.currentChannelHolder = playChannel;

      // currentChannelHolder is stored before either path, and HeadersDataSourceFactory reads the
      // channel from it. URLs starting with "http", which includes "https", go to the activity's
      // own loader. Other URLs get a media source built here and passed to preparePlayer.
      if (playChannel.streamUrl.startsWith("http")) {
        activity.loadStream();
      } else {
        MediaSource mediaSource;
        if (playChannel.streamUrl.contains(".m3u8") || playChannel.streamUrl != null && playChannel.streamUrl.equals("m3u8")) {
          // These sources use a plain DefaultHttpDataSource factory, so the channel's custom
          // headers from HeadersDataSourceFactory are not applied here.
          mediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(playChannel.streamUrl));
        } else if (playChannel.streamUrl.contains(".mpd") || playChannel.streamUrl != null && playChannel.streamUrl.equals("mpd")) {
          mediaSource = new DashMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(playChannel.streamUrl));
        } else {
          // Progressive sources use the default extractors, DRM provider, load-error policy and
          // the library's default loading check interval.
          DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
          DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
          ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
          DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
          DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
          MediaItem mediaItem = MediaItem.fromUri(playChannel.streamUrl);
          // Throws NullPointerException when the media item has no localConfiguration.
          Objects.requireNonNull(mediaItem.localConfiguration);
          mediaSource = progressiveFactory.setDrmSessionManagerProvider(drmProvider).setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaItem);
        }

        activity.preparePlayer(mediaSource);
      }

    } else if (playerType == 3) {
      // Hand the stream to an external player.
      Intent playerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playChannel.streamUrl));

      // The flag is raised before the launch and lowered again only when no installed app can take
      // the intent.
      activity.finishRequested = true;
      try {
        activity.startActivity(playerIntent);
      } catch (ActivityNotFoundException e) {
        // No installed app handles the URL: stay here and report it as for a stream that cannot play.
        activity.finishRequested = false;
        activity.showNotWorking();
      }
    } else {
      // Any other player type is logged along with its URL and nothing else happens; the name
      // views were still updated above.
      Log.e("ProcessorResponse", playChannel.playerType + " -- " + playChannel.streamUrl);
    }
  }
}
