/*
 * Collects the settings and listeners for an ad loader and turns them into an AdRequestManager.
 * The constructor fixes the context, ad unit ID, size, version info and request factory. Each
 * setter only stores its argument, replacing any earlier value, and the setters can be called in
 * any order before build. Custom templates fill two maps keyed by the same template ID. build
 * reads all fields as they stand at that call.
 */
package ads.internal;

import android.content.Context;
import android.text.TextUtils;

import app.ads.AdLoadListener;
import app.ads.AdLoaderBuilderBase;
import app.ads.AdOptionsListener;
import app.ads.AdRequester;
import app.ads.AdSizeSpec;
import app.ads.AppEventCallbacks;
import app.ads.CallbackListener;
import app.ads.ContentUrlListener;
import app.ads.CustomClickHandler;
import app.ads.InternalApi;
import app.ads.NativeAdListener;
import app.ads.PublisherAdListener;
import app.ads.PublisherViewOptions;
import app.ads.RemoteAdListener;
import app.ads.SdkVersionInfo;
import callback.PublisherCallback;
import androidx.collection.SimpleArrayMap;

@InternalApi
public final class AdLoaderBuilder extends AdLoaderBuilderBase {

   public final AdRequestFactory adRequestFactory;
   public final Context context;
   public final String adUnitId;
   public final AdSizeSpec adSize;
   public final SdkVersionInfo versionInfo;
   public AdLoadListener adListener;
   public PublisherAdListener publisherAdListener;
   public AppEventCallbacks appEventCallbacks;
   public RemoteAdListener remoteListener;
   public ContentUrlListener contentUrlListener;
   /**
    * addCustomTemplate puts each template ID into this map and customClickHandlers together.
    */
   public SimpleArrayMap<String, CallbackListener> customTemplateListeners;
   public SimpleArrayMap<String, CustomClickHandler> customClickHandlers;
   public NativeAdListener nativeAdListener;
   public AdOptionsListener adOptionsListener;
   /**
    * Set only together with adOptionsListener, through setAdOptions.
    */
   public PublisherViewOptions publisherOptions;
   public PublisherCallback publisherCallback;

   public AdLoaderBuilder(Context context, String adUnitId, AdSizeSpec adSize, SdkVersionInfo versionInfo, AdRequestFactory adRequestFactory) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.adSize = adSize;
      this.versionInfo = versionInfo;
      // Both maps start empty, so addCustomTemplate can put into them without a null check, and a
      // builder with no templates still passes non-null maps to build.
      this.customTemplateListeners = new SimpleArrayMap();
      this.customClickHandlers = new SimpleArrayMap();
      this.adRequestFactory = adRequestFactory;
   }

   /**
    * Setters do no validation, so passing null clears a listener set earlier, and build then
    * passes null for it.
    */
   @Override
   public final void setAdListener(AdLoadListener listener) {
      this.adListener = listener;
   }

   @Override
   public final void setPublisherCallback(PublisherCallback callback) {
      this.publisherCallback = callback;
   }

   @Override
   public final void setAdOptions(AdOptionsListener listener, PublisherViewOptions options) {
      this.adOptionsListener = listener;
      this.publisherOptions = options;
   }

   @Override
   public final void setRemoteListener(RemoteAdListener listener) {
      this.remoteListener = listener;
   }

   @Override
   public final void setNativeAdListener(NativeAdListener listener) {
      this.nativeAdListener = listener;
   }

   @Override
   public final void setPublisherAdListener(PublisherAdListener listener) {
      this.publisherAdListener = listener;
   }

   @Override
   public final void setContentUrlListener(ContentUrlListener listener) {
      this.contentUrlListener = listener;
   }

   /**
    * Each call creates a new AdRequestManager. A listener whose setter was never called reaches
    * the manager as null.
    */
   @Override
   public final AdRequester build() {
      // The manager takes both maps as raw SimpleArrayMaps, so swapping customTemplateListeners and
      // customClickHandlers in this argument list would still compile; keep the order.
      return new AdRequestManager(this.context, this.adUnitId, this.adSize, this.versionInfo, this.appEventCallbacks, this.adListener,
              this.publisherAdListener, this.remoteListener, this.customTemplateListeners, this.customClickHandlers, this.nativeAdListener,
              this.contentUrlListener, this.adRequestFactory, this.adOptionsListener, this.publisherOptions, this.publisherCallback);
   }

   @Override
   public final void setAppEventCallbacks(AppEventCallbacks callbacks) {
      this.appEventCallbacks = callbacks;
   }

   @Override
   public final void addCustomTemplate(String templateId, CallbackListener listener, CustomClickHandler clickHandler) {
      // TextUtils.isEmpty is true for both null and an empty string, so either one throws before
      // either map is touched.
      if(TextUtils.isEmpty(templateId)) {
         throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
      } else {
         // Adding the same template ID again replaces both its listener and its click handler.
         this.customTemplateListeners.put(templateId, listener);
         this.customClickHandlers.put(templateId, clickHandler);
      }
   }
}
