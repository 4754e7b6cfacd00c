// Stand-in for the ad loader builder interface of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import callback.PublisherCallback;

public abstract class AdLoaderBuilderBase {
    public abstract void setAdListener(AdLoadListener listener);

    public abstract void setPublisherCallback(PublisherCallback callback);

    public abstract void setAdOptions(AdOptionsListener listener, PublisherViewOptions options);

    public abstract void setRemoteListener(RemoteAdListener listener);

    public abstract void setNativeAdListener(NativeAdListener listener);

    public abstract void setPublisherAdListener(PublisherAdListener listener);

    public abstract void setContentUrlListener(ContentUrlListener listener);

    public abstract AdRequester build();

    public abstract void setAppEventCallbacks(AppEventCallbacks callbacks);

    public abstract void addCustomTemplate(String templateId, CallbackListener listener, CustomClickHandler clickHandler);
}
