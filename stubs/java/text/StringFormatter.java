// Stand-in for an R8 outline of string concatenation of RxJava (as R8 outlined it).
package text;

public final class StringFormatter {
    public static String format(String first, String second) {
        return first + second;
    }
}
