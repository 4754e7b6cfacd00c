/*
 * Joins the indexed queue contract with RxJava's Disposable lifecycle.
 */
package queues;

import io.reactivex.disposables.Disposable;

public interface SizedQueue<T> extends IndexedQueue<T>, Disposable {
}
