// Stand-in for the SDK settings store of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

// No remote flag values exist here, so every flag reads its default.
public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    public static AdSettings get() {
        return INSTANCE;
    }

    public <T> T getValue(SettingFlag<T> flag) {
        return flag.defaultValue;
    }
}
