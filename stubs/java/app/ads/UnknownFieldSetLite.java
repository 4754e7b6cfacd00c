// Stand-in for UnknownFieldSetLite of protobuf-lite (the shaded copy inside the ad SDK; its classes are package-private).
package app.ads;

import java.util.ArrayList;
import java.util.List;

// Keeps each field's tag and value in the order they were read.
public final class UnknownFieldSetLite {
    public final List<Integer> tags = new ArrayList<Integer>();
    public final List<Object> values = new ArrayList<Object>();

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    public void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
