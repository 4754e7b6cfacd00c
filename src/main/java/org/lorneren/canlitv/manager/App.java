/*
 * Application class whose onCreate runs once per process. It sets up push notifications with a
 * handler for opened notifications. On pre-Lollipop devices it updates the security provider and
 * initialises TLS contexts. It then publishes itself in the static instance and builds the Room
 * database kept in the database field.
 */
package org.lorneren.canlitv.manager;

import android.os.Build;

import com.onesignal.OneSignal;

import ads.config.NotificationOpenedHandler;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import lombok.NonNull;

import org.lorneren.canlitv.room.AppDatabase;


public class App extends MultiDexApplication {

    public static App instance;

    public AppDatabase database;

    /**
     * Adds orderPosition to the favorite table; NOT NULL needs the DEFAULT 0 so that existing rows
     * get 0.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE favorite ADD COLUMN orderPosition INTEGER NOT NULL DEFAULT 0");
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(this));

        // Errors from the provider update or the TLS setup are caught and ignored, so startup
        // continues either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ProviderInstaller.installIfNeeded(this.getApplicationContext());
                SSLContext tls12Context;
                tls12Context = SSLContext.getInstance("TLSv1.2");
                tls12Context.init(null, null, null);
                tls12Context.createSSLEngine();
                SSLContext tls11Context;
                tls11Context = SSLContext.getInstance("TLSv1.1");
                tls11Context.init(null, null, null);
                tls11Context.createSSLEngine();
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException |
                     NoSuchAlgorithmException | KeyManagementException exc) {
            }
        }

        instance = this;

        RoomDatabase.Builder<AppDatabase> builder = Room
                .databaseBuilder(this, AppDatabase.class, "database.lorneren");
        builder.addMigrations(MIGRATION_3_4);
        // Version steps with no registered migration drop and recreate the tables, losing their
        // data; the step from 3 to 4 uses MIGRATION_3_4 instead.
        builder.fallbackToDestructiveMigration();
        // Lets DAO queries run on the main thread, where Room otherwise throws.
        builder.allowMainThreadQueries();

        database = builder.build();
    }
}
