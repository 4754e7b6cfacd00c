// Stand-in for the ad loader internal that AdLoaderBuilder builds of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

import android.content.Context;

import app.ads.AdLoadListener;
import app.ads.AdOptionsListener;
import app.ads.AdRequestParcel;
import app.ads.AdRequester;
import app.ads.AdSizeSpec;
import app.ads.AppEventCallbacks;
import app.ads.ContentUrlListener;
import app.ads.NativeAdListener;
import app.ads.PublisherAdListener;
import app.ads.PublisherViewOptions;
import app.ads.RemoteAdListener;
import app.ads.SdkVersionInfo;
import callback.PublisherCallback;
import androidx.collection.SimpleArrayMap;

// With no ad server here, a load has nowhere to go.
public class AdRequestManager implements AdRequester {
    public final Object lock = new Object();
    public Object alternateLoader;

    public AdRequestManager(Context context, String adUnitId, AdSizeSpec size, SdkVersionInfo version, AppEventCallbacks eventCallbacks,
            AdLoadListener loadListener, PublisherAdListener publisherListener, RemoteAdListener remote, SimpleArrayMap templateListeners,
            SimpleArrayMap clickHandlers, NativeAdListener nativeListener, ContentUrlListener urlListener, AdRequestFactory factory,
            AdOptionsListener optionsListener, PublisherViewOptions viewOptions, PublisherCallback callback) {
    }

    public static void loadAlternate(AdRequestManager manager, AdRequestParcel request) {
    }

    public static void loadAd(AdRequestManager manager, AdRequestParcel request, int code) {
    }
}
