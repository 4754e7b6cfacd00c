package ads.config;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.lorneren.canlitv.ui.splash.SplashActivity;

/**
 * The push SDK's handler of opened notifications: starts SplashActivity from the Application given
 * at construction.
 */
public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    public Application application;

    public NotificationOpenedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        // The notification's data names the channel to open; SplashActivity plays it after the ad gate.
        Intent intent = new Intent(application, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notificationChannel", true);
        // Without a channel in the data (-1) the splash starts the app as usual.
        JSONObject data = result.getNotification().getAdditionalData();
        intent.putExtra("channel", data == null ? -1 : data.optInt("channel", -1));
        application.startActivity(intent);
    }
}
