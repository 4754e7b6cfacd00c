/*
 * Runs its Runnable once, on the first dispose. Exceptions from run propagate unchanged, since
 * Runnable throws no checked exceptions.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

public final class RunnableDisposable extends AbstractDisposable<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void onDispose(Runnable action) {
        action.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
