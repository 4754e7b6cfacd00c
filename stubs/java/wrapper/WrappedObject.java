// Stand-in for GMS IObjectWrapper of play-services-basement (as the SDK names it).
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public interface WrappedObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class Converter {
        // A local binder gives its wrapper back; anything else is not one.
        public static WrappedObject fromBinder(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WrappedObject ? (WrappedObject) local : null;
        }
    }
}
