// Stand-in for the settable result of an ad load of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

// No ad load waits on the result here.
public class ResultHolder {
    public void set(Object value) {
    }
}
