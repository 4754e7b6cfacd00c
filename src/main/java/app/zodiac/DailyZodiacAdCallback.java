/*
 * Carries the fragment, the ad and the zodiac index from the click into the ad lifecycle, so each
 * outcome clears the loading dialog before either showing the ad or moving on.
 */
package app.zodiac;

import android.content.Intent;

import org.lorneren.canlitv.astrology.daily.ZodiacDailyActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Finishes the ad flow of DailyZodiacClickListener; a close or a failure opens ZodiacDailyActivity
 * for pos while the fragment is still added.
 */
public class DailyZodiacAdCallback extends AdListener {
    public final InterstitialAd interstitialAd;
    public final int pos;
    public final ZodiacListFragment fragment;
    public DailyZodiacAdCallback(ZodiacListFragment fragment, InterstitialAd interstitialAd, int pos)
    {
        this.fragment = fragment;
        this.interstitialAd = interstitialAd;
        this.pos = pos;
    }
    @Override
    public void onAdClosed() {
        // A fragment that left its activity (rotation, back) opens nothing.
        if (!fragment.isAdded()) return;
        // The loading dialog was shown only when the activity was not finishing, so it is
        // dismissed under the same test.
        if (!fragment.getActivity().isFinishing()) {
            fragment.loadingDialog.dismiss();
        }

        // The daily screen reads its zodiac through the index extra, which is set to the tapped
        // row's position.
        Intent intent = new Intent(fragment.getContext(), ZodiacDailyActivity.class);
        intent.putExtra("index", pos);
        fragment.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (!fragment.isAdded()) return;
        if (!fragment.getActivity().isFinishing()) {
            fragment.loadingDialog.dismiss();
        }

        Intent intent = new Intent(fragment.getContext(), ZodiacDailyActivity.class);
        intent.putExtra("index", pos);
        fragment.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        if (!fragment.isAdded()) return;
        if (!fragment.getActivity().isFinishing()) {
            fragment.loadingDialog.dismiss();
        }

        // A loaded ad is only shown here; the daily screen opens later from onAdClosed, once the
        // user closes the ad.
        interstitialAd.show();
    }
}
