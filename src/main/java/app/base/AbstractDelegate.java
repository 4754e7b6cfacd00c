/*
 * Abstract coroutine main dispatcher that also implements Delay, with a no-argument constructor
 * and one taking an ignored marker.
 */
package app.base;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AbstractDelegate extends MainCoroutineDispatcher implements Delay {

    public AbstractDelegate(@Nullable DefaultConstructorMarker ignored) {
    }

    public AbstractDelegate() {
    }
}
