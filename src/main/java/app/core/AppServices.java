/*
 * Lazily creates one shared instance, through a nested holder class, that owns a helper.
 */
package app.core;

public final class AppServices {
    public final bk.a_2 helper = new bk.a_2();

    public static final class InstanceHolder {
        public static final AppServices INSTANCE = new AppServices();
    }
}
