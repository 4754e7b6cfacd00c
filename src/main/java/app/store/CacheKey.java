/*
 * Key made of an item and a KeyHolder: items count as equal only when they are the same object,
 * holders when equals says so. The valid flag starts true and is volatile, so a change made by one
 * thread is seen by the others.
 */
package app.store;

public final class CacheKey {
  public final Object item;
  public final KeyHolder holder;
  public volatile boolean valid;

  public CacheKey(Object item, KeyHolder holder) {
    this.item = item;
    this.holder = holder;
    this.valid = true;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CacheKey))
      return false;
    CacheKey key = (CacheKey) obj;
    return this.item == key.item && this.holder.equals(key.holder);
  }

  @Override
  public int hashCode() {
    return item.hashCode() + holder.key.hashCode();
  }
}
