package queues;

import app.disposable.Disposable;

/**
 * An indexed queue that can also be disposed when no longer needed.
 */
public interface SizedQueue<T> extends queues.IndexedQueue<T>, Disposable {
}
