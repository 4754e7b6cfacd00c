/*
 * Joins the indexed queue contract with a Reactive Streams Subscription.
 */
package queues;

import org.reactivestreams.Subscription;

public interface RandomAccessQueue<T> extends IndexedQueue<T>, Subscription {
}
