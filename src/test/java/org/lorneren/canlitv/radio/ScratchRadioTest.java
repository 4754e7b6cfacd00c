package org.lorneren.canlitv.radio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchRadioTest {
    @Test
    public void scratch() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        ads.config.AdsConfig off = new ads.config.AdsConfig();
        ads.config.AdsPrefs.setNativeAds(app, off);
        ads.config.AdsPrefs.setBannerAds(app, off);
        ads.config.AdsPrefs.setInterRadioAds(app, off);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        RadioListFragment fragment = new RadioListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            if (fragment.stationAdapter.getItemCount() == 4) break;
        }
        System.out.println("COUNT " + fragment.stationAdapter.getItemCount() + " cats " + fragment.categories.size() + " tags " + fragment.tags.size());
    }
}
