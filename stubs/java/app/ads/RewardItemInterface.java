// Stand-in for the reward item interface of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public interface RewardItemInterface {
    String getType();

    int getAmount();
}
