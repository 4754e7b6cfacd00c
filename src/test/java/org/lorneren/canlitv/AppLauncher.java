package org.lorneren.canlitv;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: starts the launcher activity as Android does (application first), under Robolectric,
 * with the backend stand-in answering, and follows the activities it starts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("org.lorneren.canlitv");
        Intent next = launch;
        for (int screen = 0; next != null && screen < 5; screen++) {
            String name = next.getComponent() != null ? next.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager()
                            .resolveActivity(next, 0).activityInfo.name;
            System.out.println("[start] " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("[screen] " + activity.getClass().getSimpleName() + " showing: "
                    + activity.getWindow().getDecorView());
        }
    }
}
