/*
 * Creates HTTP data sources that carry the current channel's request headers. The User-Agent comes
 * from the channel's header field and the Referer from its referer field, each only when that
 * field is non-empty. Every entry of a JSON object kept in the second pattern field is added too,
 * except Range and User-Agent keys. Each call reads activity.currentChannelHolder, so the holder
 * must be set before the player asks for a source.
 */
package app.exoplayer.listeners;

import java.util.Locale;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class HeadersDataSourceFactory implements DataSource.Factory {
  /** {@link HttpDataSource.Factory} in use. */
  public final HttpDataSource.Factory dataSourceFactory;

  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate HeadersDataSourceFactory with holder activity. */
  public HeadersDataSourceFactory(ExoPlayerActivity activity, HttpDataSource.Factory dataSourceFactory) {
    this.activity = activity;
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public final DataSource createDataSource() {
    String headers = activity.currentChannelHolder.channel.getCHANNEL_PATTERN2();
    String userAgent = activity.currentChannelHolder.channel.getCHANNEL_HEADER();

    if (userAgent == null || userAgent.equals("")) {
      userAgent = "Samsung SM-N9000Q stagefright/Beyonce/1.1.9 (Linux;Android 5.0)";
    }

    HttpDataSource dataSource = dataSourceFactory.createDataSource();

    if (activity.currentChannelHolder.channel.getCHANNEL_HEADER() != null
        && !activity.currentChannelHolder.channel.getCHANNEL_HEADER().isEmpty()) {
      dataSource.setRequestProperty("User-Agent", userAgent);
    }

    if (activity.currentChannelHolder.channel.getCHANNEL_REFERER() != null
        && !activity.currentChannelHolder.channel.getCHANNEL_REFERER().isEmpty()) {
      dataSource.setRequestProperty("Referer", activity.currentChannelHolder.channel.getCHANNEL_REFERER());
    }

    if (headers != null && !headers.equals("")) {
      try {
        JSONObject headerJson = new JSONObject(headers);
        JSONArray headerNames = headerJson.names();

        for (int k = 0; k < headerJson.length(); k++) {
          if (headerNames != null) {
            // Names are compared lowercased in the English locale, so any casing of Range or
            // User-Agent is skipped. For example, {"Origin":"x","range":"0-"} adds only Origin.
            if (!headerNames.getString(k).toLowerCase(Locale.ENGLISH).equals("range")
                && !headerNames.getString(k).toLowerCase(Locale.ENGLISH).equals("user-agent")) {
              dataSource.setRequestProperty(headerNames.getString(k), headerJson.get(headerNames.getString(k)).toString());
            }
          }
        }
      } catch (JSONException e) {
        // Malformed JSON is logged, and the source is still returned with whatever headers were
        // set before parsing failed.
        e.printStackTrace();
      }
    }

    return dataSource;
  }
}
