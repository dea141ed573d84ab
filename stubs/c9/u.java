// Stand-in for the Firebase transport event store, only as far as a merged lambda of the app
// touches it: its cursor-function face and its dropped-event record.
package c9;

import java.util.HashMap;
import java.util.Map;

public class u {
    /** Dropped-event counts by log source and reason. */
    public final Map<String, Long> dropped = new HashMap<>();

    /** Records count events of the log source as dropped for the reason. */
    public synchronized void c(int count, y8.c_2.a_2 reason, String logSource) {
        String key = logSource + "/" + reason;
        Long old = dropped.get(key);
        dropped.put(key, (old == null ? 0L : old) + count);
    }

    /** A function applied to a database cursor. */
    public interface a_2 {
        Object apply(Object cursor);
    }
}
