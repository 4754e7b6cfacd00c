/*
 * A small queue contract: offer, poll, clear and an emptiness check.
 */
package queues;

public interface Queue<T> {

    boolean offer(T t);

    T poll();

    void clear();

    boolean isEmpty();
}
