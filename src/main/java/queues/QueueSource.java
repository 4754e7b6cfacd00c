package queues;

import flow.FlowSource;

/**
 * Exposes the flow source that feeds this queue's items.
 */
public interface QueueSource<T> {

    FlowSource<T> getSource();
}
