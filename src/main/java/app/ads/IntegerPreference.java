/*
 * Integer-typed AdSetting that reads and writes its key in SharedPreferences and reads it from
 * JSON, falling back to the Integer default when the key is missing.
 */
package app.ads;

import android.content.SharedPreferences;

import org.json.JSONObject;

public final class IntegerPreference extends AdSetting {
    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return Integer.valueOf(sharedPreferences.getInt(this.key, ((Integer) this.defaultValue).intValue()));
    }

    @Override
    public final void writeToPreferences(SharedPreferences.Editor editor, Object value) {
        editor.putInt(this.key, ((Integer) value).intValue());
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // optInt also returns the default when the stored value cannot be turned into a number.
        return Integer.valueOf(json.optInt(this.key, ((Integer) this.defaultValue).intValue()));
    }

    public IntegerPreference(int category, String key, Integer defaultValue) {
        super(category, key, defaultValue, null);
    }
}
