/*
 * Checks that CacheKey equality goes by the identity of both parts: the same item and holder
 * objects give equal keys and hashes, while an equal but distinct holder or item gives unequal
 * keys, and a key never equals its own item.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LibsCacheKeyTest {
    @Test
    public void keysMatchTheSameItemAndTheSameHolder() {
        Object item = new Object();
        KeyHolder holder = new KeyHolder("onEvent");
        CacheKey key = new CacheKey(item, holder);
        assertEquals(key, new CacheKey(item, holder));
        assertEquals(key.hashCode(), new CacheKey(item, holder).hashCode());
        assertNotEquals(key, new CacheKey(item, new KeyHolder("onEvent")));
        assertNotEquals(new CacheKey(new String("s"), holder), new CacheKey(new String("s"), holder));
        assertNotEquals(key, item);
    }
}
