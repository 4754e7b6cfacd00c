// Stand-in for ArrayDecoders.Registers, the decode results of protobuf-lite (the shaded copy inside the ad SDK; its classes are package-private).
package app.ads;

public final class Registers {
    public int int1;
    public long long1;
    public Object object1;
}
