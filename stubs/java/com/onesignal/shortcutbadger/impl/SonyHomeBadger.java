// Stand-in for the Sony launcher badger of ShortcutBadger as bundled inside the OneSignal SDK (not served);
// BadgeQueryHandler only takes it as a constructor argument.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
