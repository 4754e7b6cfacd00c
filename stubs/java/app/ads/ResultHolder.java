// Stand-in for the settable result of an ad load of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class ResultHolder {
    public Object value;
    public boolean done;

    public void set(Object value) {
        this.value = value;
        this.done = true;
    }
}
