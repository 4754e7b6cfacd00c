/*
 * Exposes a Reactive Streams Publisher through getSource.
 */
package queues;

import org.reactivestreams.Publisher;

public interface QueueSource<T> {

    Publisher<T> getSource();
}
