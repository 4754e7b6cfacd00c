package queues;

/**
 * A consumer that also filters: test decides whether an item passes.
 */
public interface FilterQueue<T> extends io.reactivex.FlowableSubscriber<T> {

    boolean test(T t);
}
