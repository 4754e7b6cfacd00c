/*
 * Runs its Action once, on the first dispose. Any throwable from the action goes through
 * ExceptionUtils.rethrowOrWrap.
 */
package app.disposable;

import io.reactivex.functions.Action;

import reactive.internal.ExceptionUtils;

public final class ActionDisposable extends AbstractDisposable<Action> {
    private static final long serialVersionUID = -8219729196779211169L;

    public ActionDisposable(Action action) {
        super(action);
    }

    @Override
    public void onDispose(Action action) {
        try {
            action.run();
        } catch (Throwable ex) {
            // dispose declares no checked exceptions, so whatever rethrowOrWrap returns is thrown
            // instead.
            throw ExceptionUtils.rethrowOrWrap(ex);
        }
    }

    @Override
    public String toString() {
        return "ActionDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
