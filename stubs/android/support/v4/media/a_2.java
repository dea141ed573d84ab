// Stand-in for an R8 string-concatenation outline (not served).
package android.support.v4.media;

public final class a_2 {
    public static String b(String text, int value) {
        return text + value;
    }
}
