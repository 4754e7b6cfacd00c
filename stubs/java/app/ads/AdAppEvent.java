// Stand-in for an app event handed to a CallbackListener of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class AdAppEvent implements CallbackResult {
    public final String name;

    public AdAppEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
