// Stand-in for the video lifecycle callback interface of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public interface VideoLifecycleCallbacks {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoEnd();

    void onVideoMuteChanged(boolean muted);
}
