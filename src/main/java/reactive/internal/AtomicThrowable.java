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
        Throwable current0;
        boolean handled = false;
        do {
            current0 = get();
            if (current0 == ExceptionUtils.TERMINATED) {
                break;
            }
            if (current0 == null)
                handled = compareAndSet(current0, t);
            else
                handled = compareAndSet(current0, new CompositeException(current0, t));
        } while (!handled);

        if (handled) {
            return true;
        } else {
            RxJavaPlugins.onError(t);
            return false;
        }
    }

    /**
     * TERMINATED is swapped in at most once. Null completes the observer, and a stored error is
     * delivered once. A repeat call sees TERMINATED and signals nothing.
     */
    public void tryTerminateConsumer(Observer<?> o) {
        Throwable current0 = get();
        if (current0 != ExceptionUtils.TERMINATED) {
            current0 = getAndSet(ExceptionUtils.TERMINATED);
        }
        if (current0 == null) {
            o.onComplete();
        } else if (current0 != ExceptionUtils.TERMINATED) {
            o.onError(current0);
        }
    }
}
