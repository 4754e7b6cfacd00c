package ads.config;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.lorneren.canlitv.ui.splash.SplashActivity;

/**
 * Keeps the Application given at construction in a public field.
 */
public class ApplicationProvider implements OneSignal.OSNotificationOpenedHandler {

    public Application application;

    public ApplicationProvider(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        // The notification names the channel to open; SplashActivity plays it after the ad gate.
        Intent intent = new Intent(application, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notificationChannel", true);
        intent.putExtra("channel", result.getNotification().getAdditionalData().optInt("channel", -1));
        application.startActivity(intent);
    }
}
