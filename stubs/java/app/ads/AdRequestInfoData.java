// Stand-in for the collected request signals that AdRequestInfoParcel copies of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class AdRequestInfoData {
    public Bundle extras;
    public AdRequestParcel adRequest;
    public SizeParcel adSize;
    public String adUnitId;
    public ApplicationInfo applicationInfo;
    public PackageInfo packageInfo;
    public Future<String> requestIdFuture;
    public String sessionId;
    public String versionName;
    public VersionParcel version;
    public Bundle statsBundle;
    public int apiLevel;
    public List<String> nativeTemplates;
    public Bundle contentInfo;
    public boolean useHttps;
    public int widthPixels;
    public int heightPixels;
    public float density;
    public String deviceInfo;
    public long correlationId;
    public String uuid;
    public List<String> experimentIds;
    public String slotName;
    public NativeOptionsParcel nativeOptions;
    public List<String> customTemplates;
    public String categoryId;
    public float volume;
    public boolean muted;
    public int orientation;
    public int displayRotation;
    public boolean fullScreen;
    public boolean adsAllowed;
    public Future<String> deviceSignalsFuture;
    public String clientData;
    public boolean autoplay;
    public int retryCount;
    public Bundle debugBundle;
    public String mediationId;
    public VideoOptionsParcel videoOptions;
    public boolean customClick;
    public Bundle signalsBundle;
    public boolean testing;
    public List<Integer> supportedFormats;
    public String networkType;
    public List<String> adapterNames;
    public int adCount;
    public boolean prefetch;
    public boolean offline;
    public boolean debugMode;
    public ArrayList<String> eventIds;
}
