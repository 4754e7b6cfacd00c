// Stand-in for EventBus's SubscriberMethod in the role CacheKey gives it (compared by identity) of EventBus 3.2.0 (its fields are package-private).
package app.store;

public final class KeyHolder {
    public final Object key;

    public KeyHolder(Object key) {
        this.key = key;
    }
}
