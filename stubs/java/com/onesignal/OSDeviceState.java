// Stand-in for the OneSignal push SDK (see OneSignal): the device's push state.
package com.onesignal;

public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The push user id; null until the SDK is initialised. */
    public String getUserId() {
        return userId;
    }
}
