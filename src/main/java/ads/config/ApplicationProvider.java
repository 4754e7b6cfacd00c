package ads.config;

import android.app.Application;

import com.onesignal.m3_2;

/**
 * Keeps the Application given at construction in a public field.
 */
public class ApplicationProvider implements m3_2.u_2 {

    public Application application;

    public ApplicationProvider(Application application) {
        this.application = application;
    }
}
