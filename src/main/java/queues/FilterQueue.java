/*
 * A Flowable subscriber that also tests each item, returning a boolean.
 */
package queues;

import io.reactivex.FlowableSubscriber;

public interface FilterQueue<T> extends FlowableSubscriber<T> {

    boolean test(T t);
}
