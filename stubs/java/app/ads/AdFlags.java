// Stand-in for the SDK flag table of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public final class AdFlags {
    public static final SettingFlag<Boolean> ALTERNATE_LOAD_ENABLED = new SettingFlag<Boolean>(Boolean.FALSE);
}
