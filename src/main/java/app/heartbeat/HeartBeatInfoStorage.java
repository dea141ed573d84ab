package app.heartbeat;

import java.util.HashSet;

/**
 * Process-wide set of library versions, created lazily as a single instance.
 */
public final class HeartBeatInfoStorage {
    /**
     * Volatile, so the double-checked creation publishes a fully built instance to other threads.
     */
    public static volatile HeartBeatInfoStorage instance;
    /**
     * Readers lock on this set itself.
     */
    public final HashSet heartBeats = new HashSet<>();
}
