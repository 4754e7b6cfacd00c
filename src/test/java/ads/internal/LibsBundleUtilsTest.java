/*
 * Checks that BundleUtils.bundleToString joins a Bundle's values in sorted key order with nested
 * bundles expanded inline, that a null value is written as null, that an empty bundle gives "" and
 * that a null bundle gives null.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibsBundleUtilsTest {
    @Test
    public void bundleValuesJoinInKeyOrderNestedIncluded() {
        Bundle inner = new Bundle();
        inner.putString("z", "q");
        Bundle bundle = new Bundle();
        bundle.putInt("b", 2);
        bundle.putString("n", null);
        bundle.putBundle("c", inner);
        bundle.putLong("aa", 1L);
        // The keys sort as aa, b, c, n, which gives 1, 2, the nested q, then null.
        assertEquals("12qnull", BundleUtils.bundleToString(bundle));
        assertEquals("", BundleUtils.bundleToString(new Bundle()));
        assertNull(BundleUtils.bundleToString(null));
    }
}
