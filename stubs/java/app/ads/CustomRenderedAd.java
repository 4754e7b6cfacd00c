// Stand-in for the custom rendered ad of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import core.AdController;

public class CustomRenderedAd extends CustomRenderedAdStub {
    public final String primaryText;
    public final String secondaryText;
    public final AdController delegate;

    public CustomRenderedAd(AdController delegate, String primaryText, String secondaryText) {
        this.delegate = delegate;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
