// Stand-in for a result handed to a CallbackListener of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class AdResult implements CallbackResult {
}
