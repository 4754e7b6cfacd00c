/*
 * Runs the startup screen: a notification launch goes straight to a channel player, and any other
 * launch loads the program list, then requests a remote config and routes the user by its answer.
 * fetchConfig runs on OkHttp's worker thread, fills the public fields from the JSON reply and then
 * posts one state string ("error", "forceUpdate", "update" or "success") to stateLiveData. The
 * observer set up in setupObservers reacts on the main thread: it shows a retry dialog, a blocking
 * update dialog or a once-per-key optional update dialog, or it saves the ad settings through
 * AdsPrefs and opens MainActivity. The dialog listener classes read the public fields updateUrl
 * and isEmil and call fetchConfig back, so these members are shared state.
 */
package org.lorneren.canlitv.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;
import org.lorneren.canlitv.ui.main_activity.MainActivity;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;
import app.programs.ProgramListViewModel;

import adlisteners.ChannelAdLoadListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Supplies the program list; each emission of its programsLiveData starts a config fetch.
     */
    public ProgramListViewModel programViewModel;
    /**
     * These stay null until the config reply assigns them on the network thread, which happens
     * before a state is posted; updateKey drives the once-per-key optional update dialog.
     */
    public String updateMessage,updateUrl,updateKey,userIp,userCountry,appId;
    /**
     * These are parsed from the reply's ads object, and all five are saved through AdsPrefs on
     * every state except error.
     */
    public AdsConfig nativeAds,interAds,interRadioAds,interOtherAds,bannerAds;

    /**
     * Carries the outcome of fetchConfig. postValue delivers it on the main thread, and a later
     * post replaces a value that has not been delivered yet.
     */
    public MutableLiveData<String> stateLiveData = new MutableLiveData<>();

    /**
     * Copied from the reply's isEmil flag; every path from this screen into MainActivity first
     * passes its negation to AdsPrefs.setEnabled.
     */
    public boolean isEmil=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the title and the system bars before setContentView; the immersive flag lets the
        // bars come back only when the user swipes from an edge.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // The display cutout mode exists from API 28 on; with short edges, the layout may extend
        // into the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        setContentView(R.layout.activity_splash);

        // The view model is scoped to this activity, so it survives configuration changes.
        programViewModel = new ViewModelProvider(this).get(ProgramListViewModel.class);


        Intent intent = getIntent();
        // When started with notificationChannel true and a channel id, the splash skips the
        // program load and the config fetch and goes straight to playback.
        if (intent.hasExtra("notificationChannel")
                && intent.getBooleanExtra("notificationChannel", false)) {

            // getIntExtra returns -1 when the extra is missing, so -1 means no channel, and
            // startup falls through to setupObservers.
            int channelId = intent.getIntExtra("channel", -1);
            if (channelId != -1) {
                AdsConfig interAds = AdsPrefs.getInterAds(getApplicationContext());
                // The ad is loaded only when the saved general interstitial config is active and
                // shouldShowTvAd allows it; the unit id comes from the saved radio interstitial
                // config.
                if (interAds.isActive && AdsPrefs.shouldShowTvAd(getApplicationContext())) {
                    try {
                        InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
                        interstitialAd.setAdUnitId(AdsPrefs.getInterRadioAds(getApplicationContext()).unitId);
                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                        // Requests made from these registered devices receive test ads.
                        adRequestBuilder.addTestDevice("EB8624C2D2CF32AC2A42A7A127BD5B27");
                        adRequestBuilder.addTestDevice("EB8624C2D2CF32AC2A42A7A127BD5B27");
                        adRequestBuilder.addTestDevice("B748B59A3F240EFBBE176D8E65201998");
                        adRequestBuilder.addTestDevice("98CE1342166A9387DD19BF99DEF21B53");
                        adRequestBuilder.addTestDevice("94E17A37B41B487D4A2488A9F3360E33");
                        AdRequest adRequest = adRequestBuilder.build();
                        // ChannelAdLoadListener gets the activity, the ad and the channel id;
                        // nothing here starts playback after the load.
                        interstitialAd.setAdListener(new ChannelAdLoadListener(SplashActivity.this, interstitialAd, channelId));
                        interstitialAd.loadAd(adRequest);

                    } catch (Exception e) {
                        // If building or loading the ad throws, the channel opens in
                        // ExoPlayerActivity without an ad.
                        Intent playerIntent = new Intent(getApplicationContext(), ExoPlayerActivity.class);
                        playerIntent.putExtra("channel", channelId);
                        startActivity(playerIntent);
                    }
                } else {
                    // When no ad is due, the player opens at once with the same channel extra.
                    Intent playerIntent = new Intent(getApplicationContext(), ExoPlayerActivity.class);
                    playerIntent.putExtra("channel", channelId);
                    startActivity(playerIntent);
                }
                // Returning here leaves setupObservers unrun, so this path loads no programs and
                // requests no config.
                return;
            }
        }
        // On a normal start, the config fetch and the routing that follows are all driven from
        // setupObservers.
        setupObservers();
    }


    /**
     * Builds a new client and request on each call and returns at once; the result comes back
     * later as one state posted to stateLiveData. It is called from the programs observer and from
     * RetryClickListener.
     */
    public void fetchConfig() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        // Connect, read and write each get a 15-second limit, and OkHttp may retry a failed
        // connection before onFailure runs.
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        // The cipher setup is applied to the builder before build(), because the built client no
        // longer takes builder changes.
        AdsPrefs.configureCipherSuites(builder);
        OkHttpClient client = builder.build();
        // Sent as onesignal_id; when the value is null, OkHttp writes the parameter name without a
        // value.
        String onesignalId = OneSignal.getDeviceState().getUserId();
        HttpUrl baseUrl = null;
        try {
            baseUrl = HttpUrl.get("https://listings.example/api/config.php");
        } catch (IllegalArgumentException e) {
        }
        HttpUrl.Builder urlBuilder = baseUrl.newBuilder();
        // Device and locale details go in as query parameters; each Build value is joined with an
        // empty string, so a null value is sent as the text "null".
        urlBuilder.addQueryParameter("app", "emil_2");
        urlBuilder.addQueryParameter("version", "1.2");
        urlBuilder.addQueryParameter("lang", Locale.getDefault().getLanguage());
        urlBuilder.addQueryParameter("osver", Build.VERSION.SDK_INT + "");
        urlBuilder.addQueryParameter("phone", Build.MODEL + "");
        urlBuilder.addQueryParameter("user_id", AdsPrefs.getUserId(getApplicationContext()));
        urlBuilder.addQueryParameter("onesignal_id", onesignalId);
        urlBuilder.addQueryParameter("brand", Build.BRAND + "");
        urlBuilder.addQueryParameter("manufacturer", Build.MANUFACTURER + "");
        urlBuilder.addQueryParameter("codename", Build.VERSION.CODENAME + "");
        urlBuilder.addQueryParameter("osver_release", Build.VERSION.RELEASE + "");
        // getISO3Country throws MissingResourceException when the locale's country has no
        // three-letter code.
        urlBuilder.addQueryParameter("iso3country", Locale.getDefault().getISO3Country());
        urlBuilder.addQueryParameter("country_display_name", Locale.getDefault().getDisplayName());
        HttpUrl url = urlBuilder.build();
        Log.e("ConfigUrl","");
        Log.e("ConfigUrl2",url.toString());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Call call = client.newCall(requestBuilder.build());
        // Both callbacks run on OkHttp's worker threads, which is why they use postValue and not
        // setValue.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                stateLiveData.postValue("error");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any status outside 2xx counts as an error; the response is closed here because
                // its body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    stateLiveData.postValue("error");
                } else {
                    try {
                        // A missing key or a wrong type throws JSONException, which the catch
                        // below turns into the error state, so no other state is posted unless the
                        // whole reply parses.
                        JSONObject data = new JSONObject(response.body().string());
                        Log.e("SplashResponse",data+"");
                        // Every field is assigned before the postValue calls below, so the
                        // main-thread observer reads values from this reply.
                        isEmil = data.getBoolean("isEmil");
                        boolean updateActive = data.getBoolean("up_active");
                        boolean isUpdate = false;
                        updateMessage = data.getString("up_msg");
                        updateUrl = data.getString("up_url");
                        String version = data.getString("up_version");
                        String updateType = data.getString("up_type");
                        updateKey = data.getString("up_key");
                        userIp = data.getString("user_ip");
                        userCountry = data.getString("user_country");
                        JSONObject adsObject = data.getJSONObject("ads");
                        JSONObject adsInter = adsObject.getJSONObject("ads_inter");
                        JSONObject adsRadioInter = adsObject.getJSONObject("ads_radio_inter");
                        JSONObject adsNative = adsObject.getJSONObject("ads_native");
                        JSONObject adsBanner = adsObject.getJSONObject("ads_banner");
                        JSONObject adsOtherInter = adsObject.getJSONObject("ads_other_inter");
                        appId = adsObject.getString("app_id");
                        nativeAds = new AdsConfig();
                        nativeAds.isActive = adsNative.getBoolean("isActive");
                        nativeAds.unitId = adsNative.getString("unit_id");
                        // view_item gives the count for the native and interstitial configs; the
                        // banner config reads no count and is set to 0.
                        nativeAds.count = adsNative.getInt("view_item");
                        interAds = new AdsConfig();
                        interAds.isActive = adsInter.getBoolean("isActive");
                        interAds.unitId = adsInter.getString("unit_id");
                        interAds.count = adsInter.getInt("view_item");
                        interRadioAds = new AdsConfig();
                        interRadioAds.isActive = adsRadioInter.getBoolean("isActive");
                        interRadioAds.unitId = adsRadioInter.getString("unit_id");
                        interRadioAds.count = adsRadioInter.getInt("view_item");
                        interOtherAds = new AdsConfig();
                        interOtherAds.isActive = adsOtherInter.getBoolean("isActive");
                        interOtherAds.unitId = adsOtherInter.getString("unit_id");
                        interOtherAds.count = adsOtherInter.getInt("view_item");
                        bannerAds = new AdsConfig();
                        bannerAds.isActive = adsBanner.getBoolean("isActive");
                        bannerAds.unitId = adsBanner.getString("unit_id");
                        bannerAds.count = 0;
                        // Only an up_type of "update", in any letter case, can force the update;
                        // with any other type and up_active true, the optional dialog is used.
                        if (updateType.equalsIgnoreCase("update")) {
                            isUpdate =  true;
                        }
                        Context ctx = getApplicationContext();
                        // This fallback is used when the installed package cannot be looked up.
                        String versionName = "1.0.0";
                        try {
                            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {

                        }
                        // If up_active is false, startup succeeds. Otherwise the versions are
                        // compared number by number. For example, with up_type "update" and
                        // up_version "1.3", installed "1.2" forces the update while installed
                        // "1.3" or "1.4" shows the optional dialog.
                        if (!updateActive) {
                            stateLiveData.postValue("success");
                        } else {
                            // A negative result from compareVersions means the installed version
                            // is older than up_version.
                            if (isUpdate && compareVersions(versionName, version) < 0) {
                                stateLiveData.postValue("forceUpdate");
                            } else {
                                stateLiveData.postValue("update");
                            }
                        }
                    } catch (Exception e) {
                        // Catches JSON errors and a failed body read alike.
                        stateLiveData.postValue("error");
                    }
                }
            }
        });
    }


    /**
     * Must run after setContentView, because it looks up the progress bar. It registers the state
     * observer before starting the program load, whose result triggers fetchConfig.
     */
    public void setupObservers() {

        ProgressBar loader = findViewById(R.id.progressBar);
        Drawable progressDrawable = loader.getIndeterminateDrawable();
        int color = ContextCompat.getColor(SplashActivity.this, R.color.primaryTextColor);
        // SRC_IN tints the spinner with primaryTextColor and keeps its shape.
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        //Get Default topic subscriptions. Lets check what user has allowed to receive
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
        // Get Default preference
        boolean notifyFilm = sharedPref.getBoolean("film", true);
        boolean notifyNews = sharedPref.getBoolean("news", true);
        boolean notifyShow = sharedPref.getBoolean("show", true);
        boolean notifyTurkish = sharedPref.getBoolean("turkish_leagues", true);
        boolean notifyOthers = sharedPref.getBoolean("other_leagues", true);

        //Update user Tags
        OneSignal.sendTag("film", notifyFilm + "");
        // Each tag is sent as the text "true" or "false", and an unset preference reads as true,
        // so a fresh install is tagged for all five topics.
        OneSignal.sendTag("news", notifyNews + "");
        OneSignal.sendTag("show", notifyShow + "");
        OneSignal.sendTag("turkish_leagues", notifyTurkish + "");
        OneSignal.sendTag("other_leagues", notifyOthers + "");
        // States arrive here on the main thread while the activity is at least started. The four
        // branches are error, forceUpdate, update, and any other text, which includes success.
        stateLiveData.observe(SplashActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                AlertDialog dialog;
                // The dialog cannot be cancelled and its only button is retry, so the user cannot
                // get past the splash without a parsed config.
                if (state.equals("error")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setTitle(R.string.error);
                    builder.setMessage(R.string.checkInternetConnection);
                    builder.setCancelable(false);
                    // RetryClickListener calls fetchConfig again, and the next posted state
                    // reaches this same observer.
                    builder.setPositiveButton(R.string.retry, new RetryClickListener(SplashActivity.this));
                    dialog = builder.create();
                    dialog.setOnShowListener(new ErrorDialogShowListener(SplashActivity.this, dialog));
                    dialog.show();
                } else if (state.equals("forceUpdate")) {
                    // The ad and user settings are saved before the dialog, because the dialog
                    // offers no way on to MainActivity.
                    AdsPrefs.setUserIp(getApplicationContext(),userIp);
                    AdsPrefs.setUserCountry(getApplicationContext(),userCountry);
                    AdsPrefs.setAdsAppId(getApplicationContext(),appId);
                    AdsPrefs.setBannerAds(getApplicationContext(),bannerAds);
                    AdsPrefs.setNativeAds(getApplicationContext(),nativeAds);
                    AdsPrefs.setInterAds(getApplicationContext(),interAds);
                    AdsPrefs.setInterRadioAds(getApplicationContext(),interRadioAds);
                    AdsPrefs.setInterOthersAds(getApplicationContext(),interOtherAds);
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setTitle(R.string.update);
                    builder.setMessage(updateMessage);
                    builder.setCancelable(false);
                    // The only button opens updateUrl; nothing on this dialog starts MainActivity.
                    builder.setPositiveButton(R.string.update, new UpdateLinkClickListener(SplashActivity.this));
                    dialog = builder.create();
                    // Reuses the error dialog's show listener, which colors the positive button
                    // the same way.
                    dialog.setOnShowListener(new ErrorDialogShowListener(SplashActivity.this, dialog));
                    dialog.show();
                } else if (state.equals("update")) {
                    AdsPrefs.setUserIp(getApplicationContext(),userIp);
                    AdsPrefs.setUserCountry(getApplicationContext(),userCountry);
                    AdsPrefs.setAdsAppId(getApplicationContext(),appId);
                    AdsPrefs.setBannerAds(getApplicationContext(),bannerAds);
                    AdsPrefs.setNativeAds(getApplicationContext(),nativeAds);
                    AdsPrefs.setInterAds(getApplicationContext(),interAds);
                    AdsPrefs.setInterRadioAds(getApplicationContext(),interRadioAds);
                    AdsPrefs.setInterOthersAds(getApplicationContext(),interOtherAds);
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setTitle(R.string.app_name);
                    builder.setMessage(updateMessage);
                    builder.setCancelable(false);
                    // OK opens MainActivity, and the update link as well when updateUrl is set;
                    // Not now opens only MainActivity.
                    builder.setPositiveButton(R.string.ok, new UpdateOkClickListener(SplashActivity.this));
                    builder.setNegativeButton(R.string.notNow, new UpdateSkipClickListener(SplashActivity.this));
                    dialog = builder.create();
                    // Both buttons are colored once the dialog has created them.
                    dialog.setOnShowListener(new UpdateDialogShowListener(SplashActivity.this, dialog));

                    // The optional update dialog is shown only once per update key
                    SharedPreferences enabledData =
                            getApplicationContext().getSharedPreferences("enabledData", Context.MODE_PRIVATE);
                    // The last update key this install has stored, or null before the first update
                    // state.
                    String lastUpdateKey = enabledData.getString("updateKey", null);
                    // For example, stored "a" with reply key "b" shows the dialog, while stored
                    // "a" with reply "A" skips it because the match ignores case; a null reply key
                    // never matches, so the dialog is shown.
                    if (lastUpdateKey != null){
                        if (!lastUpdateKey.equalsIgnoreCase(updateKey)) {
                            dialog.show();
                        } else {
                            // Takes the same exit as success, because this update's dialog has
                            // already been shown once.
                            AdsPrefs.setEnabled(getApplicationContext(), !isEmil);
                            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(mainIntent);
                        }
                    } else {
                        dialog.show();
                    }

                    SharedPreferences preferences =
                            getApplicationContext().getSharedPreferences("enabledData", Context.MODE_PRIVATE);
                    // The key is stored on every update state, whether or not the dialog was
                    // shown. commit writes synchronously, and a null key removes the entry, so the
                    // next update state shows the dialog again.
                    preferences.edit().putString("updateKey", updateKey).commit();

                } else {
                    // Reached on success and on any other state text.
                    AdsPrefs.setUserIp(getApplicationContext(),userIp);
                    AdsPrefs.setUserCountry(getApplicationContext(),userCountry);
                    AdsPrefs.setAdsAppId(getApplicationContext(),appId);
                    AdsPrefs.setBannerAds(getApplicationContext(),bannerAds);
                    AdsPrefs.setNativeAds(getApplicationContext(),nativeAds);
                    AdsPrefs.setInterAds(getApplicationContext(),interAds);
                    AdsPrefs.setInterRadioAds(getApplicationContext(),interRadioAds);
                    AdsPrefs.setInterOthersAds(getApplicationContext(),interOtherAds);

                    AdsPrefs.setEnabled(getApplicationContext(), !isEmil);
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainIntent);
                }
            }
        });

        // The program load starts after the state observer is registered; the programs observer
        // then chains into fetchConfig.
        programViewModel.loadPrograms();
        programViewModel.programsLiveData.observe(SplashActivity.this, new Observer<List<ChannelProgram>>() {
            @Override
            public void onChanged(List<ChannelProgram> programs) {
                // Null or empty lists are not inserted, but the config is still fetched.
                if (programs != null && !programs.isEmpty()) {
                    App.instance.database.channelProgramDao().insertAll(programs);
                }
                // Each emission of programsLiveData starts another config request, so a second
                // emission produces a second state and possibly a second dialog.
                fetchConfig();
            }
        });
    }

    /**
     * Compares dotted versions part by part: numbers by value ("1.10" is newer than "1.9"), other
     * parts as text; a missing part counts as "0".
     */
    static int compareVersions(String a, String b) {
        // Splits on literal dots; an empty string yields a single empty part.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // The shorter version is padded with "0", so "1.2" and "1.2.0" compare as equal.
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            // When both parts are digits they compare by value, and otherwise as text ignoring
            // case; for example "2" against "2a" is negative. A digit run beyond the int range
            // throws NumberFormatException, which in onResponse becomes the error state.
            int d = p.matches("\\d+") && q.matches("\\d+")
                    ? Integer.compare(Integer.parseInt(p), Integer.parseInt(q)) : p.compareToIgnoreCase(q);
            // The first part that differs decides the result, and only its sign matters because
            // text comparison can return any magnitude.
            if (d != 0) {
                return d;
            }
        }
        // Every part compared equal.
        return 0;
    }
}
