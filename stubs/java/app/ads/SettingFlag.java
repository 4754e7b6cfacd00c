// Stand-in for a typed SDK setting with its default of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class SettingFlag<T> {
    public final T defaultValue;

    public SettingFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
