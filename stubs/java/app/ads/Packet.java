// Stand-in for a data packet of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class Packet {
    public byte[] data;
}
