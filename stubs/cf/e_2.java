// Stand-in for Firebase's app object (FirebaseApp): the default app and its component container.
package cf;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    private static e_2 defaultApp;

    /** The component container: one instance per component class, made on first request. */
    public final Components d = new Components();

    /** The default app; made on first use, as nothing in the app initialises Firebase. */
    public static synchronized e_2 b() {
        if (defaultApp == null) {
            defaultApp = new e_2();
        }
        return defaultApp;
    }

    /** Not-deleted check; the default app is never deleted. */
    public void a() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object instance = instances.get(type);
            if (instance == null) {
                try {
                    instance = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No component for " + type.getName(), e);
                }
                instances.put(type, instance);
            }
            return type.cast(instance);
        }
    }
}
