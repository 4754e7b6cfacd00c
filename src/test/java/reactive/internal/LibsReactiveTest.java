/*
 * Unit tests for AtomicThrowable, which gathers errors until it hands them once to a consumer, and
 * for the ExceptionUtils null check and rethrow-or-wrap helper. The first test routes RxJava's
 * global error hook into a list so that errors arriving after termination can be counted.
 */
package reactive.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LibsReactiveTest {
    @Test
    public void atomicThrowableCollectsUntilTerminated() {
        List<Throwable> undeliverable = new ArrayList<>();
        // Errors that can no longer reach a consumer go to this global handler, so they can be
        // counted below.
        RxJavaPlugins.setErrorHandler(undeliverable::add);
        try {
            AtomicThrowable errors = new AtomicThrowable();
            Throwable e1 = new IOException(), e2 = new IllegalStateException(), e3 = new Error();
            assertTrue(errors.addThrowable(e1));
            assertSame(e1, errors.get());
            assertTrue(errors.addThrowable(e2));
            // A second error turns the held value into a CompositeException that keeps both errors
            // in the order they were added.
            assertEquals(Arrays.asList(e1, e2), ((CompositeException) errors.get()).getExceptions());
            TestObserver<Object> o = new TestObserver<>();
            o.onSubscribe(Disposables.empty());
            errors.tryTerminateConsumer(o);
            // Calling a second time must not deliver the error again; assertError passes only when
            // exactly one error was received.
            errors.tryTerminateConsumer(o);
            o.assertError(CompositeException.class);
            // Once terminated, the holder rejects new errors and passes them to the plugin handler
            // instead.
            assertFalse(errors.addThrowable(e3));
            assertEquals(1, undeliverable.size());
            // The plugin wraps the rejected Error, so the check looks at its cause.
            assertSame(e3, undeliverable.get(0).getCause());
            TestObserver<Object> done = new TestObserver<>();
            done.onSubscribe(Disposables.empty());
            // A holder that never received an error completes the consumer instead of failing it.
            new AtomicThrowable().tryTerminateConsumer(done);
            done.assertComplete().assertNoErrors();
        } finally {
            // Resetting restores the default global handler so that other tests do not inherit the
            // list-collecting one.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void exceptionUtilsChecksAndRethrows() {
        assertEquals("x", ExceptionUtils.requireNonNull("x", "m"));
        try { ExceptionUtils.requireNonNull(null, "value is null."); fail(); } catch (NullPointerException e) {
            assertEquals("value is null. Null values are generally not allowed in 3.x operators and sources.", e.getMessage());
        }
        RuntimeException r = new IllegalArgumentException();
        // A RuntimeException is returned unchanged, a checked exception comes back wrapped with it
        // as the cause, and an Error is thrown rather than returned.
        assertSame(r, ExceptionUtils.rethrowOrWrap(r));
        IOException io = new IOException();
        assertSame(io, ExceptionUtils.rethrowOrWrap(io).getCause());
        Error err = new AssertionError();
        try { ExceptionUtils.rethrowOrWrap(err); fail(); } catch (AssertionError e) { assertSame(err, e); }
    }
}
