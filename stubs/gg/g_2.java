// Stand-in for the permission library's entry class: its debug flag and interceptor getter.
package gg;

public final class g_2 {
    /** Debug mode; null until the first request sets it from the app's debuggable flag. */
    public static Boolean b;

    /** The library's request interceptor getter; this stand-in has no interceptors. */
    public static void a() {
    }
}
