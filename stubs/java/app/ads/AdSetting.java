// Stand-in for a stored SDK setting of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.content.SharedPreferences;

import org.json.JSONObject;

public abstract class AdSetting {
    public final String key;
    public final Object defaultValue;

    public AdSetting(int category, String key, Object defaultValue, Object extra) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFromPreferences(SharedPreferences sharedPreferences);

    public abstract void writeToPreferences(SharedPreferences.Editor editor, Object obj);

    public abstract Object readFromJson(JSONObject json);
}
