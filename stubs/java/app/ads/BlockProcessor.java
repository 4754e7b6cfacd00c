// Stand-in for the block processor interface of the SDK (state mixing only) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public interface BlockProcessor {
    void processBlock(byte[] input, byte[] output);
}
