// Stand-in for an SDK marker annotation of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import java.lang.annotation.Documented;

@Documented
public @interface InternalApi {
}
