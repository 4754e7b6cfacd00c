/*
 * Exercises CompositeDisposable together with the runnable and action disposables. The first test
 * covers add, delete without disposing, remove with disposing, a repeated dispose, and a late add
 * to a disposed set. The second covers how errors thrown during dispose reach the caller, either
 * alone or combined in a CompositeException.
 */
package app.disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import org.junit.Test;

public class LibsDisposableTest {
    // equal hash codes force long probe chains in the OpenHashSet
    static final class D implements Disposable {
        final int hash;
        /**
         * Counts dispose calls, so the test can check that each member was disposed exactly once
         * or not at all.
         */
        int disposed;

        D(int hash) {
            this.hash = hash;
        }

        @Override public void dispose() { disposed++; }
        @Override public boolean isDisposed() { return disposed > 0; }
        @Override public int hashCode() { return hash; }
    }

    @Test
    public void compositeAddsDeletesRemovesAndDisposesOnce() {
        CompositeDisposable set = new CompositeDisposable();
        D[] ds = new D[20];
        // The hashes 0, 1 and 2 repeat across 20 members, so every hash is shared by six or seven
        // of them.
        for (int i = 0; i < ds.length; i++) assertTrue(set.add(ds[i] = new D(i % 3)));
        // Indexes 0, 4, 8, 12 and 16 leave the set without being disposed, and deleting 0 a second
        // time finds nothing.
        for (int i = 0; i < ds.length; i += 4) assertTrue(set.delete(ds[i]));
        assertFalse(set.delete(ds[0]));
        // Unlike delete, remove disposes the member it takes out.
        assertTrue(set.remove(ds[1]));
        assertEquals(1, ds[1].disposed);
        // Indexes 2, 6, 10, 14 and 18 are deleted after the earlier deletions, so the remaining
        // same-hash members must still be found.
        for (int i = 2; i < ds.length; i += 4) assertTrue("still found after shifts: " + i, set.delete(ds[i]));
        set.dispose();
        set.dispose();
        assertTrue(set.isDisposed());
        // Every even index left the set before dispose and stays at zero. Every odd index,
        // including 1 which remove disposed, ends at exactly one, which shows the second dispose
        // did nothing.
        for (int i = 0; i < ds.length; i++) assertEquals("" + i, i % 2, ds[i].disposed);
        D late = new D(1);
        // Adding to a disposed set returns false and disposes the newcomer at once.
        assertFalse(set.add(late));
        assertEquals(1, late.disposed);
        assertFalse(set.delete(late));
    }

    @Test
    public void disposeErrorsReachTheCaller() {
        RuntimeException boom = new IllegalStateException();
        CompositeDisposable one = new CompositeDisposable();
        RunnableDisposable r = new RunnableDisposable(() -> { throw boom; });
        one.add(r);
        // A single failure is rethrown as the same exception object, and the member still reports
        // itself as disposed.
        try { one.dispose(); fail(); } catch (IllegalStateException e) { assertSame(boom, e); }
        assertTrue(r.isDisposed());
        CompositeDisposable two = new CompositeDisposable();
        two.add(new RunnableDisposable(() -> { throw boom; }));
        two.add(new ActionDisposable(() -> { throw new Exception("checked"); }));
        // Two failures come back together inside one CompositeException of size two.
        try { two.dispose(); fail(); } catch (CompositeException e) { assertEquals(2, e.size()); }
        ActionDisposable a = new ActionDisposable(() -> { throw new Exception("checked"); });
        // A checked exception from the action is wrapped in a RuntimeException whose cause keeps
        // the message; the second dispose call throws nothing.
        try { a.dispose(); fail(); } catch (RuntimeException e) { assertEquals("checked", e.getCause().getMessage()); }
        a.dispose();
    }
}
