// Stand-in for the key parameters passed to the state-mixing constructors (not stored) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.keys;

public class KeyParams {
}
