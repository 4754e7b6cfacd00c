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

        String extr;
        // A null bundle yields null, but a null value inside one yields the text "null".
        if (bundle == null) {
            return null;

        } else {
            StringBuilder sb = new StringBuilder();
            // Sorting makes the result independent of insertion order. Keys are not written, so
            // {b=2, a=1} gives "12", the same as {a=1, b=2}.
            Iterator keySet = new TreeSet(bundle.keySet()).iterator();

            while (keySet.hasNext()) {

                String key = (String) keySet.next();
                Object objVal = bundle.get(key);

                if (objVal == null) {
                    extr = "null";
                } else if (objVal instanceof Bundle) {
                    extr = bundleToString((Bundle) objVal);
                } else {
                    extr = objVal.toString();
                }

                sb.append(extr);

            }

            return sb.toString();

        }

    }

}
