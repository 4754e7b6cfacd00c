/*
 * Provides one static helper that turns a Bundle into a single string made only of its values,
 * with no keys or separators.
 */
package ads.internal;

import android.os.Bundle;

import java.util.Iterator;
import java.util.TreeSet;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.InternalApi;

@ParametersAreNonnullByDefault
@InternalApi
public final class BundleUtils {

    // concatenates the values in key order, nested bundles recursively
    public static String bundleToString(Bundle bundle) {

        String text;
        if (bundle == null) {
            // A null top-level bundle gives null, not an empty string.
            return null;

        } else {
            StringBuilder sb = new StringBuilder();
            // A TreeSet sorts the keys, so the result does not depend on the bundle's own
            // iteration order. For example, b=2 and a=1 give "12".
            Iterator keys = new TreeSet(bundle.keySet()).iterator();

            while (keys.hasNext()) {

                String key = (String) keys.next();
                Object value = bundle.get(key);

                if (value == null) {
                    // A null value is written as the text null.
                    text = "null";
                } else if (value instanceof Bundle) {
                    text = bundleToString((Bundle) value);
                } else {
                    text = value.toString();
                }

                sb.append(text);

            }

            return sb.toString();

        }

    }

}
