// Stand-in for the SDK's small array map (androidx SimpleArrayMap) of the Google Mobile Ads SDK (play-services-ads, not served).
package collection;

import androidx.collection.SimpleArrayMap;

public class CompactMap<K, V> extends SimpleArrayMap<K, V> {
    public CompactMap() {
    }
}
