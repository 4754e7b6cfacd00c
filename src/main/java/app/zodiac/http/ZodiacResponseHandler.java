/*
 * Handles the daily zodiac HTTP response for a ZodiacDailyActivity. Both outcomes hide the
 * activity's progress bar; success shows the JSON "detail" text, and failure shows the connection
 * message.
 */
package app.zodiac.http;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.astrology.daily.ZodiacDailyActivity;

public class ZodiacResponseHandler extends AsyncHttpResponseHandler {

    public final ZodiacDailyActivity activity;

    public ZodiacResponseHandler(ZodiacDailyActivity sourceActivity) {
        activity = sourceActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        activity.progressBar.setVisibility(View.GONE);

        // The body is decoded with the platform default charset. Invalid JSON or a missing
        // "detail" key throws JSONException, which falls back to the connection message.
        String response = new String(responseBody);
        try {
            JSONObject json = new JSONObject(response);
            String detail = json.getString("detail");
            activity.contentText.setText(detail);

        } catch (JSONException e) {
            activity.contentText.setText(R.string.checkInternetConnection);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
        activity.progressBar.setVisibility(View.GONE);
        activity.contentText.setText(R.string.checkInternetConnection);
    }
}
