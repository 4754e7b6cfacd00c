package org.lorneren.canlitv.manager;

import android.os.Build;

import com.onesignal.m3_2;

import ads.config.ApplicationProvider;

import e8.g_2;
import e8.h_2;

import j1.b_2;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import lombok.NonNull;

import o1.i_2;
import o1.j_2;

import org.lorneren.canlitv.room.AppDatabase;

import p1.a_2;

public class App extends b_2 {

    public static App instance;

    public AppDatabase database;

    /**
     * Adds orderPosition; the default of 0 lets existing favorite rows satisfy NOT NULL.
     */
    public static final a_2 MIGRATION_3_4 = new a_2(3, 4) {
        @Override
        public void a(@NonNull s1.b_2 database) {
            database.j("ALTER TABLE favorite ADD COLUMN orderPosition INTEGER NOT NULL DEFAULT 0");
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();

        m3_2.Y(7, 1);
        m3_2.F(this);
        m3_2.W("YOUR_ONESIGNAL_APP_ID");
        m3_2.Z(new ApplicationProvider(this));

        // Runs only on devices older than Lollipop; any of the listed exceptions is caught and
        // startup continues.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                u8.a_2.a(this.getApplicationContext());
                SSLContext sslContext;
                sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
                SSLContext sslContext2;
                sslContext2 = SSLContext.getInstance("TLSv1.1");
                sslContext2.init(null, null, null);
                sslContext2.createSSLEngine();
            } catch (h_2 | g_2 |
                     NoSuchAlgorithmException | KeyManagementException exc) {
            }
        }

        // Until onCreate reaches this point, App.instance is still null.
        instance = this;

        j_2.a_2 builder = i_2
                .a(this, AppDatabase.class, "database.lorneren");
        builder.a(MIGRATION_3_4);
        builder.d();
        builder.b();

        database = (AppDatabase) builder.c();
    }
}
