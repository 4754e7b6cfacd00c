// Stand-in for GMS Objects.equal of play-services-basement (as the SDK inlines it).
package util;

public final class EqualityHelper {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
