/*
 * Error consumer that logs each Throwable's string form under the tag ErrorParse, shared through
 * INSTANCE.
 */
package app.radio.channels;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable error) {
        Log.e("ErrorParse", "" + error);
    }
}
