package ads.config;

import android.app.Application;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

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
    }
}
