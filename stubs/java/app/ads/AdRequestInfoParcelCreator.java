// Stand-in for the SafeParcel creator of the ad request context of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

// Reads what AdRequestInfoParcel.writeToParcel writes, field by field number.
public final class AdRequestInfoParcelCreator implements Parcelable.Creator<AdRequestInfoParcel> {
    @Override
    public AdRequestInfoParcel createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        int versionCode = 0;
        Bundle extras = null;
        AdRequestParcel adRequest = null;
        SizeParcel adSize = null;
        String adUnitId = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String requestId = null;
        String sessionId = null;
        String versionName = null;
        VersionParcel version = null;
        Bundle statsBundle = null;
        int apiLevel = 0;
        List<String> nativeTemplates = null;
        Bundle contentInfo = null;
        boolean useHttps = false;
        int widthPixels = 0;
        int heightPixels = 0;
        float density = 0f;
        String deviceInfo = null;
        long correlationId = 0L;
        String uuid = null;
        List<String> experimentIds = null;
        String slotName = null;
        NativeOptionsParcel nativeOptions = null;
        List<String> customTemplates = null;
        long startTime = 0L;
        String categoryId = null;
        float volume = 0f;
        boolean muted = false;
        int orientation = 0;
        int displayRotation = 0;
        boolean fullScreen = false;
        boolean adsAllowed = false;
        String deviceSignals = null;
        String clientData = null;
        boolean autoplay = false;
        int retryCount = 0;
        Bundle debugBundle = null;
        String mediationId = null;
        VideoOptionsParcel videoOptions = null;
        boolean customClick = false;
        Bundle signalsBundle = null;
        String adTag = null;
        String adSource = null;
        String adPlacement = null;
        boolean testing = false;
        List<Integer> supportedFormats = null;
        String networkType = null;
        List<String> adapterNames = null;
        int adCount = 0;
        boolean prefetch = false;
        boolean offline = false;
        boolean debugMode = false;
        ArrayList<String> eventIds = null;
        while (p.dataPosition() < end) {
            int h = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(h)) {
                case 1: versionCode = SafeParcelReader.readInt(p, h); break;
                case 2: extras = SafeParcelReader.createBundle(p, h); break;
                case 3: adRequest = SafeParcelReader.createParcelable(p, h, AdRequestParcel.CREATOR); break;
                case 4: adSize = SafeParcelReader.createParcelable(p, h, SizeParcel.CREATOR); break;
                case 5: adUnitId = SafeParcelReader.createString(p, h); break;
                case 6: applicationInfo = SafeParcelReader.createParcelable(p, h, ApplicationInfo.CREATOR); break;
                case 7: packageInfo = SafeParcelReader.createParcelable(p, h, PackageInfo.CREATOR); break;
                case 8: requestId = SafeParcelReader.createString(p, h); break;
                case 9: sessionId = SafeParcelReader.createString(p, h); break;
                case 10: versionName = SafeParcelReader.createString(p, h); break;
                case 11: version = SafeParcelReader.createParcelable(p, h, VersionParcel.CREATOR); break;
                case 12: statsBundle = SafeParcelReader.createBundle(p, h); break;
                case 13: apiLevel = SafeParcelReader.readInt(p, h); break;
                case 14: nativeTemplates = SafeParcelReader.createStringList(p, h); break;
                case 15: contentInfo = SafeParcelReader.createBundle(p, h); break;
                case 16: useHttps = SafeParcelReader.readBoolean(p, h); break;
                case 18: widthPixels = SafeParcelReader.readInt(p, h); break;
                case 19: heightPixels = SafeParcelReader.readInt(p, h); break;
                case 20: density = SafeParcelReader.readFloat(p, h); break;
                case 21: deviceInfo = SafeParcelReader.createString(p, h); break;
                case 25: correlationId = SafeParcelReader.readLong(p, h); break;
                case 26: uuid = SafeParcelReader.createString(p, h); break;
                case 27: experimentIds = SafeParcelReader.createStringList(p, h); break;
                case 28: slotName = SafeParcelReader.createString(p, h); break;
                case 29: nativeOptions = SafeParcelReader.createParcelable(p, h, NativeOptionsParcel.CREATOR); break;
                case 30: customTemplates = SafeParcelReader.createStringList(p, h); break;
                case 31: startTime = SafeParcelReader.readLong(p, h); break;
                case 33: categoryId = SafeParcelReader.createString(p, h); break;
                case 34: volume = SafeParcelReader.readFloat(p, h); break;
                case 35: orientation = SafeParcelReader.readInt(p, h); break;
                case 36: displayRotation = SafeParcelReader.readInt(p, h); break;
                case 37: fullScreen = SafeParcelReader.readBoolean(p, h); break;
                case 38: adsAllowed = SafeParcelReader.readBoolean(p, h); break;
                case 39: deviceSignals = SafeParcelReader.createString(p, h); break;
                case 40: muted = SafeParcelReader.readBoolean(p, h); break;
                case 41: clientData = SafeParcelReader.createString(p, h); break;
                case 42: autoplay = SafeParcelReader.readBoolean(p, h); break;
                case 43: retryCount = SafeParcelReader.readInt(p, h); break;
                case 44: debugBundle = SafeParcelReader.createBundle(p, h); break;
                case 45: mediationId = SafeParcelReader.createString(p, h); break;
                case 46: videoOptions = SafeParcelReader.createParcelable(p, h, VideoOptionsParcel.CREATOR); break;
                case 47: customClick = SafeParcelReader.readBoolean(p, h); break;
                case 48: signalsBundle = SafeParcelReader.createBundle(p, h); break;
                case 49: adTag = SafeParcelReader.createString(p, h); break;
                case 50: adSource = SafeParcelReader.createString(p, h); break;
                case 51: adPlacement = SafeParcelReader.createString(p, h); break;
                case 52: testing = SafeParcelReader.readBoolean(p, h); break;
                case 53: supportedFormats = SafeParcelReader.createIntegerList(p, h); break;
                case 54: networkType = SafeParcelReader.createString(p, h); break;
                case 55: adapterNames = SafeParcelReader.createStringList(p, h); break;
                case 56: adCount = SafeParcelReader.readInt(p, h); break;
                case 57: prefetch = SafeParcelReader.readBoolean(p, h); break;
                case 58: offline = SafeParcelReader.readBoolean(p, h); break;
                case 59: debugMode = SafeParcelReader.readBoolean(p, h); break;
                case 60: eventIds = SafeParcelReader.createStringList(p, h); break;
                default:
                    SafeParcelReader.skipUnknownField(p, h);
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return new AdRequestInfoParcel(versionCode, extras, adRequest, adSize, adUnitId, applicationInfo, packageInfo, requestId, sessionId, versionName, version, statsBundle, apiLevel, nativeTemplates, contentInfo, useHttps, widthPixels, heightPixels, density, deviceInfo, correlationId, uuid, experimentIds, slotName, nativeOptions, customTemplates, startTime, categoryId, volume, muted, orientation, displayRotation, fullScreen, adsAllowed, deviceSignals, clientData, autoplay, retryCount, debugBundle, mediationId, videoOptions, customClick, signalsBundle, adTag, adSource, adPlacement, testing, supportedFormats, networkType, adapterNames, adCount, prefetch, offline, debugMode, eventIds);
    }

    @Override
    public AdRequestInfoParcel[] newArray(int size) {
        return new AdRequestInfoParcel[size];
    }
}
