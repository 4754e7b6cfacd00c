// Stand-in for the stream decoder interface of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import java.io.InputStream;

public interface StreamDecoder {
    Object decode(InputStream in);
}
