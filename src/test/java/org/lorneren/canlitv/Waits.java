package org.lorneren.canlitv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Idles the main looper until a condition holds (the backend stand-in answers on other threads). */
public final class Waits {

    private Waits() {
    }

    /** Waits up to 20 s for the condition. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        poll(() -> done.getAsBoolean() ? Boolean.TRUE : null, 0, 20000);
    }

    /** Waits up to 20 s for the supplier to give a value other than null or false, and returns it. */
    public static <T> T value(Supplier<T> value) throws InterruptedException {
        return poll(value, 0, 20000);
    }

    /** As until, with the looper's clock moved on 50 ms a step, for work that players and services post to run later. */
    public static void advancing(BooleanSupplier done, long limitMillis) throws InterruptedException {
        poll(() -> done.getAsBoolean() ? Boolean.TRUE : null, 50, limitMillis);
    }

    private static <T> T poll(Supplier<T> value, long stepMillis, long limitMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + limitMillis; ; Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
    }
}
