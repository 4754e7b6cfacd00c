// Stand-in for IntArrayList of protobuf-lite (the shaded copy inside the ad SDK; its classes are package-private).
package app.ads;

import java.util.Arrays;

public final class IntArrayList implements ProtobufList {
    private int[] values = new int[10];
    private int size;

    public void addInt(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int getInt(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}
