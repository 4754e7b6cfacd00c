/*
 * Collects disposables in an OpenHashSet so they can be disposed together. Once disposed it stays
 * disposed, and it disposes anything added later on the spot. add, delete and dispose each check
 * the volatile flag without a lock, then again under the instance lock. The set is created on the
 * first add. dispose runs the members outside the lock and throws the collected failures only
 * after all have been tried.
 */
package app.disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;

import reactive.internal.ExceptionUtils;
import reactive.internal.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first add, and null again after dispose.
     */
    public OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // This is a quick unlocked check; the locked check below is the one that decides.
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;
            if (set == null) {
                return false;
            }

            // linear probing over the set's open-addressed key table
            Object[] keys = set.keys;
            int mask = set.mask;
            // Probing starts at the masked hash and steps one slot at a time, wrapping around; an
            // empty slot proves absence. With mask 7, slot 7 moves on to slot 0.
            int pos = OpenHashSet.hash(disposable.hashCode()) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            if (!current.equals(disposable)) {
                do {
                    pos = pos + 1 & mask;
                    current = keys[pos];
                    if (current == null) {
                        return false;
                    }
                } while (!current.equals(disposable));
            }
            // The slot found here is passed on, so backwardShift does not search again.
            ((OpenHashSet) set).backwardShift(pos, keys, mask);
            return true;
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            // The set is detached under the lock so members are disposed after the lock is
            // released. A concurrent add then sees disposed and disposes its own item.
            disposables = null;
        }

        if (set != null) {
            List<Throwable> errors = null;

            // keys is the raw table, so the instanceof test skips empty slots.
            for (Object o : ((OpenHashSet) set).keys) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Fatal errors propagate at once; others are collected so the remaining
                        // members still get disposed.
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<Throwable>();
                        }
                        errors.add(ex);
                    }
                }
            }

            if (errors != null) {
                // A single failure is thrown on its own; two or more are wrapped together in a
                // CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionUtils.rethrowOrWrap(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once disposed: the item is disposed instead of stored, and false reports
        // that it was not added.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Only an item actually found and removed is disposed, whereas delete leaves it
        // undisposed.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }

        return false;
    }
}
