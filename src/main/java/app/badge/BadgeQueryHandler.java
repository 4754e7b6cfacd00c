/*
 * Passes the ContentResolver to AsyncQueryHandler and ignores the SonyHomeBadger argument, adding
 * no behaviour of its own.
 */
package app.badge;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class BadgeQueryHandler extends AsyncQueryHandler {
    public BadgeQueryHandler(SonyHomeBadger sonyHomeBadger, ContentResolver cr) {
        super(cr);
    }
}
