// Stand-in for an R8 grab-bag class (not served); g is the output-device status code used on a TV
// (1 means no output device).
package androidx.appcompat.widget;

public final class j_2 {
    public static int g = 2;
}
