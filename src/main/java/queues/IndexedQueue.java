/*
 * A Queue that adds a nextIndex mapping from one int to another.
 */
package queues;

public interface IndexedQueue<T> extends Queue<T> {

    int nextIndex(int i);
}
