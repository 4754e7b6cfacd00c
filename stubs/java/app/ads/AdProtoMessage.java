// Stand-in for the nano-proto message base (MessageNano) of protobuf-nano (the copy inside the ad SDK).
package app.ads;

public abstract class AdProtoMessage {
}
