package queues;

import streams.StreamHandle;

/**
 * An indexed queue that also acts as a stream handle.
 */
public interface RandomAccessQueue<T> extends queues.IndexedQueue<T>, StreamHandle {
}
