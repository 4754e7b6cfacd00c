// Stand-in for the custom rendered ad of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import core.AdController;

public class CustomRenderedAd extends CustomRenderedAdStub {
    public String primaryText;
    public String secondaryText;
    public AdController delegate;
}
