/*
 * Carries the context of one ad request through an Android Parcel. The shorter constructor
 * resolves two futures from an AdRequestInfoData, adds four values from the caller and hands every
 * value to the full constructor, which stores them. writeToParcel then writes each field under its
 * own fixed number inside one length-framed SafeParcel object, and CREATOR is the factory Android
 * uses to rebuild it. The fields are final, but Bundles and most lists are held by reference, so
 * changes a caller makes to their contents before writing show up in the parcel.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable ad request context. Most fields are stored as given.
 */
@ParametersAreNonnullByDefault
@AdsComponent
public final class AdRequestInfoParcel extends AbstractSafeParcelable {
    /**
     * Android's factory for rebuilding instances from a parcel; the field numbers assigned in
     * writeToParcel are the contract it reads by.
     */
    public static final Parcelable.Creator<AdRequestInfoParcel> CREATOR = new AdRequestInfoParcelCreator();
    /**
     * Sent as field 1; only callers of the full constructor choose this value, while the
     * data-based constructor fixes it.
     */
    public final int versionCode;
    /**
     * A Bundle held by reference; it is written under 2 as it stands when writeToParcel runs, not
     * as it was at construction.
     */
    public final Bundle extras;
    public final AdRequestParcel adRequest;
    public final SizeParcel adSize;
    public final String adUnitId;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    /**
     * Can be an empty string from the future's fallback; an empty string is not null, so field 8
     * is still written.
     */
    public final String requestId;
    public final String sessionId;
    public final String versionName;
    public final VersionParcel version;
    public final Bundle statsBundle;
    public final int apiLevel;
    /**
     * May be null, unlike customTemplates; a caller that changes the passed list later changes
     * what gets written.
     */
    public final List<String> nativeTemplates;
    public final List<String> customTemplates;
    public final Bundle contentInfo;
    public final boolean useHttps;
    public final int widthPixels;
    public final int heightPixels;
    public final float density;
    public final String deviceInfo;
    public final long correlationId;
    public final String uuid;
    /**
     * Never null after construction and an unmodifiable view, so changing it through this object
     * throws UnsupportedOperationException, though the caller's backing list can still change
     * underneath it.
     */
    public final List<String> experimentIds;
    public final String slotName;
    public final NativeOptionsParcel nativeOptions;
    /**
     * Taken from the caller of the data-based constructor, not from the data, and sent as field
     * 31.
     */
    public final long startTime;
    public final String categoryId;
    public final float volume;
    public final boolean muted;
    public final int orientation;
    public final int displayRotation;
    public final boolean fullScreen;
    public final boolean adsAllowed;
    /**
     * Example: if the signals are not ready within the one-second limit, this holds an empty
     * string, which field 39 carries as an empty value instead of leaving the field out.
     */
    public final String deviceSignals;
    public final String clientData;
    public final boolean autoplay;
    public final int retryCount;
    public final Bundle debugBundle;
    public final String mediationId;
    public final VideoOptionsParcel videoOptions;
    public final boolean customClick;
    public final Bundle signalsBundle;
    public final String adTag;
    public final String adSource;
    public final String adPlacement;
    public final boolean testing;
    /**
     * May be null; writeToParcel then leaves field 53 out rather than sending an empty list.
     */
    public final List<Integer> supportedFormats;
    public final String networkType;
    public final List<String> adapterNames;
    public final int adCount;
    public final boolean prefetch;
    public final boolean offline;
    public final boolean debugMode;
    /**
     * Typed as ArrayList rather than List, so callers must pass that class; it is stored and
     * written as passed.
     */
    public final ArrayList<String> eventIds;

    /**
     * Always writes version 24. The request-id future is read with an empty-string fallback. The
     * device-signal future is read with an empty-string fallback and a one-second limit.
     */
    public AdRequestInfoParcel(AdRequestInfoData data, long startTime, String adTag, String adSource, String adPlacement) {
        // Only startTime, adTag, adSource and adPlacement come from the caller; everything else is
        // read from data. Arguments are matched purely by position, so same-typed neighbours such
        // as the String run from requestId to versionName can be swapped without any compile
        // error.
        this(24, data.extras, data.adRequest, data.adSize, data.adUnitId, data.applicationInfo, data.packageInfo, FutureHelper.getOrDefault(data.requestIdFuture, ""), data.sessionId, data.versionName, data.version, data.statsBundle, data.apiLevel, data.nativeTemplates, data.contentInfo, data.useHttps, data.widthPixels, data.heightPixels, data.density, data.deviceInfo, data.correlationId, data.uuid, data.experimentIds, data.slotName, data.nativeOptions, data.customTemplates, startTime, data.categoryId, data.volume, data.muted, data.orientation, data.displayRotation, data.fullScreen, data.adsAllowed, FutureHelper.getWithTimeout(data.deviceSignalsFuture, "", 1L, TimeUnit.SECONDS), data.clientData, data.autoplay, data.retryCount, data.debugBundle, data.mediationId, data.videoOptions, data.customClick, data.signalsBundle, adTag, adSource, adPlacement, data.testing, data.supportedFormats, data.networkType, data.adapterNames, data.adCount, data.prefetch, data.offline, data.debugMode, data.eventIds);
    }

    /**
     * Note that customTemplates comes after nativeOptions, far from nativeTemplates. Both are
     * List<String>, so swapping them still compiles.
     */
    public AdRequestInfoParcel(int versionCode, Bundle extras, AdRequestParcel adRequest, SizeParcel adSize, String adUnitId, ApplicationInfo applicationInfo, PackageInfo packageInfo, String requestId, String sessionId, String versionName, VersionParcel version, Bundle statsBundle, int apiLevel, List<String> nativeTemplates, Bundle contentInfo, boolean useHttps, int widthPixels, int heightPixels, float density, String deviceInfo, long correlationId, String uuid, List<String> experimentIds, String slotName, NativeOptionsParcel nativeOptions, List<String> customTemplates, long startTime, String categoryId, float volume, boolean muted, int orientation, int displayRotation, boolean fullScreen, boolean adsAllowed, String deviceSignals, String clientData, boolean autoplay, int retryCount, Bundle debugBundle, String mediationId, VideoOptionsParcel videoOptions, boolean customClick, Bundle signalsBundle, String adTag, String adSource, String adPlacement, boolean testing, List<Integer> supportedFormats, String networkType, List<String> adapterNames, int adCount, boolean prefetch, boolean offline, boolean debugMode, ArrayList<String> eventIds) {
        // Each field is assigned exactly once; apart from customTemplates and experimentIds,
        // values are kept as the caller passed them, nulls included.
        this.versionCode = versionCode;
        this.extras = extras;
        this.adRequest = adRequest;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.versionName = versionName;
        this.version = version;
        this.statsBundle = statsBundle;
        this.apiLevel = apiLevel;
        this.nativeTemplates = nativeTemplates;
        // customTemplates and experimentIds are never null, and neither can be changed through
        // this object. nativeTemplates and the other lists are kept as passed and may be null.
        this.customTemplates = customTemplates == null ? Collections.emptyList() : Collections.unmodifiableList(customTemplates);
        this.contentInfo = contentInfo;
        this.useHttps = useHttps;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.density = density;
        this.deviceInfo = deviceInfo;
        this.correlationId = correlationId;
        this.uuid = uuid;
        this.experimentIds = experimentIds == null ? Collections.emptyList() : Collections.unmodifiableList(experimentIds);
        this.slotName = slotName;
        this.nativeOptions = nativeOptions;
        this.startTime = startTime;
        this.categoryId = categoryId;
        this.volume = volume;
        this.muted = muted;
        this.orientation = orientation;
        this.displayRotation = displayRotation;
        this.fullScreen = fullScreen;
        this.adsAllowed = adsAllowed;
        this.deviceSignals = deviceSignals;
        this.clientData = clientData;
        this.autoplay = autoplay;
        this.retryCount = retryCount;
        this.debugBundle = debugBundle;
        this.mediationId = mediationId;
        this.videoOptions = videoOptions;
        this.customClick = customClick;
        this.signalsBundle = signalsBundle;
        this.adTag = adTag;
        this.adSource = adSource;
        this.adPlacement = adPlacement;
        this.testing = testing;
        this.supportedFormats = supportedFormats;
        this.networkType = networkType;
        this.adapterNames = adapterNames;
        this.adCount = adCount;
        this.prefetch = prefetch;
        this.offline = offline;
        this.debugMode = debugMode;
        this.eventIds = eventIds;
    }

    /**
     * Field numbers are fixed per field and are not contiguous: 17, 22 to 24 and 32 are never
     * written. A new field needs an unused number.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves room for the object's header and returns where it starts;
        // finishObjectHeader at the end goes back and records the total length there, so every
        // field must be written between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With the final argument false, a null value writes no entry for its number, so that
        // field is absent when read; the same holds for every object-typed field below.
        SafeParcelWriter.writeBundle(parcel, 2, this.extras, false);
        // Nested parcelables receive the caller's flags.
        SafeParcelWriter.writeParcelable(parcel, 3, this.adRequest, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.adSize, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.adUnitId, false);
        // applicationInfo and packageInfo are platform Parcelables nested whole, so their size
        // counts toward this object's recorded length.
        SafeParcelWriter.writeParcelable(parcel, 6, this.applicationInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.packageInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 8, this.requestId, false);
        SafeParcelWriter.writeString(parcel, 9, this.sessionId, false);
        SafeParcelWriter.writeString(parcel, 10, this.versionName, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.version, flags, false);
        SafeParcelWriter.writeBundle(parcel, 12, this.statsBundle, false);
        // Primitive fields are written unconditionally, so a zero here is sent as a real value and
        // never left out.
        SafeParcelWriter.writeInt(parcel, 13, this.apiLevel);
        // nativeTemplates is stored unchanged, so a null list drops field 14, while
        // customTemplates under 30 is always present because the constructor swaps null for an
        // empty list.
        SafeParcelWriter.writeStringList(parcel, 14, this.nativeTemplates, false);
        SafeParcelWriter.writeBundle(parcel, 15, this.contentInfo, false);
        // Booleans go out as an int, 1 for true and 0 for false.
        SafeParcelWriter.writeBoolean(parcel, 16, this.useHttps);
        SafeParcelWriter.writeInt(parcel, 18, this.widthPixels);
        SafeParcelWriter.writeInt(parcel, 19, this.heightPixels);
        SafeParcelWriter.writeFloat(parcel, 20, this.density);
        SafeParcelWriter.writeString(parcel, 21, this.deviceInfo, false);
        // writeLong sends all 64 bits, so a correlationId beyond the int range survives unchanged.
        SafeParcelWriter.writeLong(parcel, 25, this.correlationId);
        SafeParcelWriter.writeString(parcel, 26, this.uuid, false);
        // experimentIds is never null after construction, so field 27 is always written, holding a
        // count of zero when the list is empty.
        SafeParcelWriter.writeStringList(parcel, 27, this.experimentIds, false);
        SafeParcelWriter.writeString(parcel, 28, this.slotName, false);
        SafeParcelWriter.writeParcelable(parcel, 29, this.nativeOptions, flags, false);
        SafeParcelWriter.writeStringList(parcel, 30, this.customTemplates, false);
        SafeParcelWriter.writeLong(parcel, 31, this.startTime);
        SafeParcelWriter.writeString(parcel, 33, this.categoryId, false);
        SafeParcelWriter.writeFloat(parcel, 34, this.volume);
        SafeParcelWriter.writeInt(parcel, 35, this.orientation);
        SafeParcelWriter.writeInt(parcel, 36, this.displayRotation);
        SafeParcelWriter.writeBoolean(parcel, 37, this.fullScreen);
        SafeParcelWriter.writeBoolean(parcel, 38, this.adsAllowed);
        SafeParcelWriter.writeString(parcel, 39, this.deviceSignals, false);
        // muted is written as field 40, after deviceSignals, not next to volume. Only the number
        // ties a value to its field, not its position.
        SafeParcelWriter.writeBoolean(parcel, 40, this.muted);
        SafeParcelWriter.writeString(parcel, 41, this.clientData, false);
        SafeParcelWriter.writeBoolean(parcel, 42, this.autoplay);
        SafeParcelWriter.writeInt(parcel, 43, this.retryCount);
        SafeParcelWriter.writeBundle(parcel, 44, this.debugBundle, false);
        SafeParcelWriter.writeString(parcel, 45, this.mediationId, false);
        SafeParcelWriter.writeParcelable(parcel, 46, this.videoOptions, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 47, this.customClick);
        SafeParcelWriter.writeBundle(parcel, 48, this.signalsBundle, false);
        SafeParcelWriter.writeString(parcel, 49, this.adTag, false);
        SafeParcelWriter.writeString(parcel, 50, this.adSource, false);
        SafeParcelWriter.writeString(parcel, 51, this.adPlacement, false);
        SafeParcelWriter.writeBoolean(parcel, 52, this.testing);
        // A null list writes nothing under 53, so the field is simply absent. An empty list still
        // writes a count of zero.
        if (this.supportedFormats != null) {
            // Integer lists are written as a length-prefixed block: the count, then each value in
            // order. For example, [3, 7] becomes 2, 3, 7.
            SafeParcelWriter.writeIntegerList(parcel, 53, this.supportedFormats, false);
        }
        SafeParcelWriter.writeString(parcel, 54, this.networkType, false);
        SafeParcelWriter.writeStringList(parcel, 55, this.adapterNames, false);
        SafeParcelWriter.writeInt(parcel, 56, this.adCount);
        SafeParcelWriter.writeBoolean(parcel, 57, this.prefetch);
        SafeParcelWriter.writeBoolean(parcel, 58, this.offline);
        SafeParcelWriter.writeBoolean(parcel, 59, this.debugMode);
        // eventIds, the last field, may be null and is then omitted like any other object field.
        SafeParcelWriter.writeStringList(parcel, 60, this.eventIds, false);
        // Must stay the final call: any field written after it would fall outside the recorded
        // length.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
