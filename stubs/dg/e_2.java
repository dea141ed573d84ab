// Stand-in for Firebase Remote Config (FirebaseRemoteConfig). There is no network: the fetched
// values come from the local source map, which whoever sets up the app (or a test) fills.
package dg;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class e_2 {
    /** What a fetch reads, standing in for the server's values. */
    public static final Map<String, String> source = new ConcurrentHashMap<>();

    /** Runs the config work on the calling thread: nothing here waits on a network. */
    public final Executor c = Runnable::run;
    private final Map<String, String> active = new HashMap<>();
    long minimumFetchIntervalSeconds = 43200L;

    /** Fetches the source's values and makes them active; true when they changed. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(c, () -> {
            synchronized (this) {
                boolean changed = !active.equals(source);
                active.clear();
                active.putAll(source);
                return changed;
            }
        });
    }

    /** All active keys and values. */
    public synchronized Map<String, String> a() {
        return new HashMap<>(active);
    }

    /** The active value for the key, or "" when there is none. */
    public synchronized String b(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }
}
