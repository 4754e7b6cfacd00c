/*
 * Handles a tap on the daily entry of the zodiac bottom sheet: it closes the sheet and opens
 * ZodiacDailyActivity for pos, either at once or after an interstitial ad. When ads are on, the ad
 * is loaded here and DailyZodiacAdCallback takes over. That callback dismisses the loading dialog
 * and starts the screen after the ad closes or fails to load.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.lorneren.canlitv.astrology.daily.ZodiacDailyActivity;

import ads.config.AdsPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DailyZodiacClickListener implements View.OnClickListener {
    public final ZodiacListFragment fragment;
    public final BottomSheetDialog bottomSheetDialog;
    public final int pos;
    public DailyZodiacClickListener(ZodiacListFragment fragment, BottomSheetDialog bottomSheetDialog, int pos)
    {
        this.fragment = fragment;
        this.bottomSheetDialog = bottomSheetDialog;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        bottomSheetDialog.dismiss();
        Intent intent;
        // The banner-ads setting must be active and shouldShowOthersAd must agree; otherwise the
        // code falls through to the direct start below.
        if (AdsPrefs.getBannerAds(fragment.getContext()).isActive && AdsPrefs.shouldShowOthersAd(fragment.getContext())) {
            if (!fragment.getActivity().isFinishing()) {
                fragment.loadingDialog.show();
            }
            try {
                InterstitialAd interstitialAd = new InterstitialAd(fragment.getContext());
                // The interstitial reuses the unitId held in the banner-ads setting.
                interstitialAd.setAdUnitId(AdsPrefs.getBannerAds(fragment.getContext()).unitId);

                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice("EB8624C2D2CF32AC2A42A7A127BD5B27");
                builder.addTestDevice("EB8624C2D2CF32AC2A42A7A127BD5B27");
                builder.addTestDevice("B748B59A3F240EFBBE176D8E65201998");
                builder.addTestDevice("98CE1342166A9387DD19BF99DEF21B53");
                builder.addTestDevice("94E17A37B41B487D4A2488A9F3360E33");
                AdRequest adRequest = builder.build();
                interstitialAd.setAdListener(new DailyZodiacAdCallback(fragment,interstitialAd, pos));
                interstitialAd.loadAd(adRequest);
            }
            catch (Exception e)
            {
                // If building or loading the request throws, the ad path is dropped and the screen
                // opens straight away, so a failed setup does not leave the loading dialog
                // showing.
                if (!fragment.getActivity().isFinishing()) {
                    fragment.loadingDialog.dismiss();
                }
                intent = new Intent(fragment.getContext(), ZodiacDailyActivity.class);
                intent.putExtra("index", pos);
                fragment.startActivity(intent);
                return;
            }
            return;
        }
        intent = new Intent(fragment.getContext(), ZodiacDailyActivity.class);
        intent.putExtra("index", pos);
        fragment.startActivity(intent);
    }


}
