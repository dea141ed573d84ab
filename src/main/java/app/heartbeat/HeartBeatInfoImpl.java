/*
 * Builds a user-agent string of name/version pairs. The libraries passed in are formatted once at
 * construction. The shared storage set is read on each getUserAgent call, and its entries are
 * appended after them.
 */
package app.heartbeat;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class HeartBeatInfoImpl implements HeartBeatInfo {
    public final String userAgent;
    public final HeartBeatInfoStorage storage;

    public HeartBeatInfoImpl(Set<LibraryVersionInfo> set, HeartBeatInfoStorage heartBeatInfoStorage) {
        this.userAgent = formatLibraries(set);
        this.storage = heartBeatInfoStorage;
    }

    /**
     * Entries come out in the set's iteration order, separated by single spaces with none
     * trailing; for example a/1 and b/2 give "a/1 b/2", and an empty set gives an empty string.
     */
    public static String formatLibraries(Set<LibraryVersionInfo> set) {
        StringBuilder sb2 = new StringBuilder();
        Iterator<LibraryVersionInfo> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersionInfo next = iterator.next();
            sb2.append(next.getLibraryName());
            sb2.append('/');
            sb2.append(next.getVersion());
            if (iterator.hasNext()) {
                sb2.append(' ');
            }
        }
        return sb2.toString();
    }

    @Override // app.heartbeat.HeartBeatInfo
    public final String getUserAgent() {
        HeartBeatInfoStorage storage = this.storage;
        Set<LibraryVersionInfo> heartBeats;
        synchronized (storage.heartBeats) {
            heartBeats = Collections.unmodifiableSet(storage.heartBeats);
        }
        // With nothing in storage the cached string is returned unchanged, so no trailing space is
        // added.
        if (heartBeats.isEmpty()) {
            return this.userAgent;
        }
        StringBuilder userAgent = new StringBuilder().append(this.userAgent).append(' ');
        HeartBeatInfoStorage heartBeatInfoStorage = this.storage;
        synchronized (heartBeatInfoStorage.heartBeats) {
            heartBeats = Collections.unmodifiableSet(heartBeatInfoStorage.heartBeats);
        }
        return userAgent.append(formatLibraries(heartBeats)).toString();
    }
}
