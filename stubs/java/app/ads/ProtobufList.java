// Stand-in for Internal.ProtobufList of protobuf-lite (the shaded copy inside the ad SDK; its classes are package-private).
package app.ads;

public interface ProtobufList {
}
