/*
 * Client-side Binder proxy that forwards video lifecycle callbacks as transaction codes: start 1,
 * end 2, play 3, pause 4, mute change 5.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class VideoLifecycleProxy extends BaseProxy implements VideoLifecycleCallbacks {
    public VideoLifecycleProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onVideoStart() {
        send(1, obtainData());
    }

    @Override
    public final void onVideoPlay() {
        send(3, obtainData());
    }

    @Override
    public final void onVideoPause() {
        send(4, obtainData());
    }

    @Override
    public final void onVideoEnd() {
        send(2, obtainData());
    }

    @Override
    public final void onVideoMuteChanged(boolean muted) {
        Parcel data = obtainData();
        // The mute state goes out as a plain int, 1 for muted and 0 for unmuted.
        data.writeInt(muted ? 1 : 0);
        send(5, data);
    }
}
