/*
 * Checks the interstitial frequency gates of AdsPrefs under Robolectric. Each gate answers true on
 * every count-th call and keeps its own counter, and a count of zero lets every call through.
 */
package ads.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsPrefsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static AdsConfig limit(int count) {
        AdsConfig config = new AdsConfig();
        config.count = count;
        return config;
    }

    /**
     * Collects n successive answers from one gate, and each call advances that gate's stored
     * counter.
     */
    private List<Boolean> calls(Predicate<Context> gate, int n) {
        List<Boolean> answers = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            answers.add(gate.test(ctx));
        }
        return answers;
    }

    @Test
    public void frequencyCountersShowEveryNthAdPerCounter() {
        AdsPrefs.setInterAds(ctx, limit(3));
        AdsPrefs.setInterRadioAds(ctx, limit(2));
        AdsPrefs.setInterOthersAds(ctx, limit(5));

        // With count 3 the pattern repeats every third call: false, false, true, then the same
        // again.
        assertEquals(Arrays.asList(false, false, true, false, false, true), calls(AdsPrefs::shouldShowTvAd, 6));
        // Radio and "others" each take their own limit, on their own counter.
        assertEquals(Arrays.asList(false, true, false), calls(AdsPrefs::shouldShowRadioAd, 3));
        // Count 5 gives true only on the fifth call, even after the radio gate's calls, so the
        // counters do not affect each other.
        assertEquals(Arrays.asList(false, false, false, false, true), calls(AdsPrefs::shouldShowOthersAd, 5));

        AdsPrefs.setInterAds(ctx, limit(0));
        assertEquals(Arrays.asList(true, true), calls(AdsPrefs::shouldShowTvAd, 2));
    }
}
