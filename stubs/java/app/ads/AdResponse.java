// Stand-in for a remote ad response of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class AdResponse {
    public final Object result;

    public AdResponse(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
