// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x API; the served AARs cannot run here: 3.x needs the
// old support library, 4.x Firebase Messaging and a push server). Only the members the app calls; no push is received.
// A test hands an opened notification to the registered handler with notificationOpened(JSONObject).
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    static final Map<String, String> tags = new HashMap<>();
    static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    static String appId;
    static OSNotificationOpenedHandler openedHandler;
    static OSDeviceState deviceState = new OSDeviceState(null);

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        if (deviceState.getUserId() == null) {
            deviceState = new OSDeviceState(UUID.randomUUID().toString());
        }
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static OSDeviceState getDeviceState() {
        return deviceState;
    }

    /** Delivers an opened notification with this additional data to the registered handler. */
    public static void notificationOpened(JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }
}
