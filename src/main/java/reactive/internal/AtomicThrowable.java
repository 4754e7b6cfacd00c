/*
 * Gathers errors from concurrent sources in one atomic reference and later delivers the combined
 * result to an Observer exactly once; after that, further errors are routed to RxJavaPlugins.
 */
package reactive.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;

public final class AtomicThrowable extends AtomicReference<Throwable> {

	private static final long serialVersionUID = 3949248817947090603L;

	/**
	 * Errors accumulate into a CompositeException until TERMINATED is set. After that the
	 * throwable goes to RxJavaPlugins.onError and false is returned.
	 */
	public boolean addThrowable(Throwable t) {
        Throwable current;
        boolean handled = false;
        // A failed compareAndSet means another thread changed the value, so the loop rereads it
        // and retries.
        do {
            current = get();
            if (current == ExceptionUtils.TERMINATED) {
                break;
            }
            if (current == null)
                handled = compareAndSet(current, t);
            else
                handled = compareAndSet(current, new CompositeException(current, t));
        } while (!handled);

        if (handled) {
            return true;
        } else {
            RxJavaPlugins.onError(t);
            return false;
        }
    }

    /**
     * Swaps in TERMINATED: a null prior value means no error and signals onComplete, an error goes
     * to onError, and a prior TERMINATED signals nothing.
     */
    public void tryTerminateConsumer(Observer<?> observer) {
        Throwable current = get();
        if (current != ExceptionUtils.TERMINATED) {
            current = getAndSet(ExceptionUtils.TERMINATED);
        }
        if (current == null) {
            observer.onComplete();
        } else if (current != ExceptionUtils.TERMINATED) {
            observer.onError(current);
        }
    }
}
