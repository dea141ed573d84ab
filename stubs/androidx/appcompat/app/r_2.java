// Stand-in for an R8 string-concatenation outline (not served).
package androidx.appcompat.app;

public final class r_2 {
    public static String a(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
