/*
 * Stores ad settings and per-user values in SharedPreferences, and sets up TLS for an OkHttp
 * client. Each ad format's AdsConfig is saved as Gson JSON under its own key in the "appConfig"
 * file, while the enabled flag and the user id, ip and country live in "enabledData". The
 * shouldShow methods read the count of the matching saved config as a limit and keep a per-format
 * counter in "appConfig", so a config must be saved before its limit takes effect. Every write
 * uses commit(), which writes synchronously on the calling thread.
 */
package ads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import tls.Tls12SocketFactory;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;


public class AdsPrefs {

    /**
     * Serializes the whole config and replaces any earlier value under this key; the matching
     * getter reads the same key.
     */
    public static void setInterAds(Context context, AdsConfig interstitialAds) {
        Gson gson = new Gson();
        context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).edit().putString("getInterAds", gson.toJson(interstitialAds)).commit();
    }

    public static void setInterOthersAds(Context context, AdsConfig interstitialAds) {
        Gson gson = new Gson();
        context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).edit().putString("getInterOthersAds", gson.toJson(interstitialAds)).commit();
    }

    public static void setInterRadioAds(Context context, AdsConfig interstitialAds) {
        Gson gson = new Gson();
        context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).edit().putString("getInterRadioAds", gson.toJson(interstitialAds)).commit();
    }

    public static void setBannerAds(Context context, AdsConfig bannerAds) {
        Gson gson = new Gson();
        context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).edit().putString("bannerAds", gson.toJson(bannerAds)).commit();
    }

    public static void setNativeAds(Context context, AdsConfig nativeAds) {
        Gson gson = new Gson();
        context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).edit().putString("nativeAds", gson.toJson(nativeAds)).commit();
    }

    /**
     * A missing key reads as "{}", so until a config is saved this returns an empty one: inactive,
     * count 0, no unit id.
     */
    public static AdsConfig getInterAds (Context context){
        Gson gson = new Gson();
        String data = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).getString("getInterAds", "{}");
        return gson.fromJson(data,AdsConfig.class);
    }
    public static AdsConfig getInterOthersAds (Context context){
        Gson gson = new Gson();
        String data = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).getString("getInterOthersAds", "{}");
        return gson.fromJson(data,AdsConfig.class);
    }
    public static AdsConfig getInterRadioAds (Context context){

        Gson gson = new Gson();
        String data = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).getString("getInterRadioAds", "{}");
        return gson.fromJson(data,AdsConfig.class);
    }
    public static AdsConfig getBannerAds (Context context){
        Gson gson = new Gson();
        String data = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).getString("bannerAds", "{}");
        return gson.fromJson(data,AdsConfig.class);
    }
    public static AdsConfig getNativeAds (Context context){
        Gson gson = new Gson();
        String data = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).getString("nativeAds", "{}");
        return gson.fromJson(data,AdsConfig.class);
    }
    public static void setAdsAppId(Context context, String appId){
        context.getSharedPreferences("appConfig",Context.MODE_PRIVATE).edit().putString("adsAppId", appId).commit();
    }

    public static void setEnabled(Context context, boolean isEnabled){
        context.getSharedPreferences("enabledData",Context.MODE_PRIVATE).edit().putBoolean("isEnabled", isEnabled).commit();
    }
    /**
     * Reads false until setEnabled has stored a value.
     */
    public static boolean isEnabled(Context context){
        return context.getSharedPreferences("enabledData",Context.MODE_PRIVATE).getBoolean("isEnabled", false);
    }
    /**
     * Returns a persistent random id: when none is stored, or the stored one is empty, a new UUID
     * is created, saved and returned, and later calls return that same string.
     */
    public static String getUserId(Context context){
        String userID = context.getSharedPreferences("enabledData",Context.MODE_PRIVATE).getString("userID", null);
        if(userID == null || userID.isEmpty()){
            UUID uuid = UUID.randomUUID();
            context.getSharedPreferences("enabledData",Context.MODE_PRIVATE).edit().putString("userID", uuid.toString()).commit();
            Log.e("DeviceUUID2",uuid.toString());
            return uuid.toString();
        }else {
            Log.e("DeviceUUID",userID);
            return userID;
        }

    }
    /**
     * The user's ip and country go to "enabledData" under snake_case keys, beside the enabled flag
     * and the user id.
     */
    public static void setUserIp(Context context, String userIp){
        context.getSharedPreferences("enabledData",Context.MODE_PRIVATE).edit().putString("user_ip", userIp).commit();
    }
    public static void setUserCountry(Context context, String userCountry){
        context.getSharedPreferences("enabledData",Context.MODE_PRIVATE).edit().putString("user_country", userCountry).commit();
    }
    /**
     * Counts calls and returns true on every count-th one, resetting the counter then; with count
     * 3 the calls give false, false, true, and then the cycle repeats.
     */
    public static boolean shouldShowTvAd(Context context){
        SharedPreferences prefs = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE);
        int limitForAds = getInterAds(context).count;

        // The +1 includes the current call before it is compared with the limit.
        int lastAdsCount = prefs.getInt("adscounterTV",0 )+1;
        // A limit of 0 or 1, including the 0 of an unsaved config, makes every call return true.
        if (lastAdsCount >= limitForAds) {
            // Show Ads
            // set ad counter back to 0
            prefs.edit().putInt("adscounterTV", 0).commit();
            return true;
        } else {
            // do not show ads
            prefs.edit().putInt("adscounterTV", lastAdsCount).commit();
            return false;
        }

    }

    /**
     * Uses its own counter key. The limit comes from getInterOthersAds.
     */
    public static boolean shouldShowOthersAd(Context context){
        SharedPreferences prefs = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE);
        int limitForAds = getInterOthersAds(context).count;

        int lastAdsCount = prefs.getInt("adscounterOthers",0 )+1;
        // Same rule as the TV counter: a limit at or below 1 shows the ad on every call.
        if (lastAdsCount >= limitForAds) {
            // Show Ads
            // set ad counter back to 0
            prefs.edit().putInt("adscounterOthers", 0).commit();
            return true;
        } else {
            // do not show ads
            prefs.edit().putInt("adscounterOthers", lastAdsCount).commit();
            return false;
        }

    }

    /**
     * Same count-and-reset logic as shouldShowTvAd, with the radio config's count as the limit and
     * its own counter key, so the three counters never affect each other.
     */
    public static boolean shouldShowRadioAd(Context context){
        SharedPreferences prefs = context.getSharedPreferences("appConfig",Context.MODE_PRIVATE);
        int limitForAds = getInterRadioAds(context).count;

        int lastAdsCount = prefs.getInt("adscounterRadio",0 )+1;
        if (lastAdsCount >= limitForAds) {
            // Show Ads
            // set ad counter back to 0
            prefs.edit().putInt("adscounterRadio", 0).commit();
            return true;
        } else {
            // do not show ads
            prefs.edit().putInt("adscounterRadio", lastAdsCount).commit();
            return false;
        }

    }

    /**
     * Installs a shared TLS socket factory with the platform's default X509 trust manager, and
     * restricts the client to two connection specs: MODERN_TLS extended with two DHE-RSA CBC
     * suites, then COMPATIBLE_TLS.
     */
    public static void configureCipherSuites(OkHttpClient.Builder httpBuilder) {
        X509TrustManager trustedManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The builder is given a single X509TrustManager; anything else throws
            // IllegalStateException, which none of the catch blocks below handle, so it reaches
            // the caller.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            trustedManager = (X509TrustManager) trustManagers[0];
            // The factory is created on the first call and reused afterwards.
            Tls12SocketFactory socketFactory = Tls12SocketFactory.instance;
            if (socketFactory == null) {
                socketFactory = new Tls12SocketFactory();
                Tls12SocketFactory.instance = socketFactory;
            }
            // The socket factory and the trust manager are set together, as this builder method
            // takes both.
            httpBuilder.sslSocketFactory(socketFactory, trustedManager);
            ArrayList<CipherSuite> cipherSuites = new ArrayList<>();
            // Copies MODERN_TLS's suites into a mutable list so the two DHE-RSA suites can be
            // appended after them.
            cipherSuites.addAll(ConnectionSpec.MODERN_TLS.cipherSuites());
            cipherSuites.add(CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA);
            cipherSuites.add(CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA);

            // Logs the final suite list as JSON at error level.
            Log.e("ChipherSuitesLog",new Gson().toJson(cipherSuites));

            // Starting from MODERN_TLS keeps its TLS versions and other settings; only the suite
            // list is replaced.
            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
            builder.cipherSuites(cipherSuites.toArray(new CipherSuite[0]));
            ConnectionSpec primarySpec = builder.build();
            ConnectionSpec secondarySpec = ConnectionSpec.COMPATIBLE_TLS;
            // The custom spec comes first, with COMPATIBLE_TLS after it as the second option.
            List<ConnectionSpec> specs = Util.immutableList(Arrays.asList(primarySpec, secondarySpec));

            httpBuilder.connectionSpecs(specs);
        } catch (KeyManagementException e) {

        } catch (NoSuchAlgorithmException e) {

        } catch (KeyStoreException e) {
        }
    }
}
