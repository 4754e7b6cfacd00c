package app.radio.channels;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer. The single INSTANCE is shared by all callers.
 */
public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        // Anything other than a Throwable makes this cast throw.
        Throwable error = (Throwable) obj;
        Log.e("ErrorParse", "" + error);
    }
}
