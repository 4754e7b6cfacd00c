// Stand-in for GMS ObjectWrapper of play-services-basement (as the SDK names it).
package wrapper;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectHolder extends Binder implements WrappedObject {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static Object unwrap(WrappedObject wrapped) {
        return ((ObjectHolder) wrapped).value;
    }
}
