/*
 * Component factory that produces a HeartBeatInfoImpl from the container's LibraryVersionInfo set
 * plus one process-wide HeartBeatInfoStorage, which it creates on first use; it also maps numeric
 * status codes to names.
 */
package app.heartbeat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class HeartBeatRegistrar implements ComponentFactory, ListenerSet.Event {

    public HeartBeatRegistrar() {
    }

    /**
     * Maps a status code to its name.
     */
    public static String statusName(int status) {
        // Codes 1 to 5 map to fixed names, for example 4 gives REGISTERED; any other value returns
        // the literal text null rather than a null reference.
        return status == 1 ? "ATTEMPT_MIGRATION" : status == 2 ? "NOT_GENERATED" : status == 3 ? "UNREGISTERED" : status == 4 ? "REGISTERED" : status == 5 ? "REGISTER_ERROR" : "null";
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        Set libraryVersions = container.setOf(LibraryVersionInfo.class);
        HeartBeatInfoStorage heartBeatInfoStorage = HeartBeatInfoStorage.instance;
        // Double-checked locking: the volatile field is read without a lock first, then checked
        // again under the class lock so that concurrent first calls create only one storage.
        if (heartBeatInfoStorage == null) {
            synchronized (HeartBeatInfoStorage.class) {
                heartBeatInfoStorage = HeartBeatInfoStorage.instance;
                if (heartBeatInfoStorage == null) {
                    heartBeatInfoStorage = new HeartBeatInfoStorage();
                    HeartBeatInfoStorage.instance = heartBeatInfoStorage;
                }
            }
        }
        return new HeartBeatInfoImpl(libraryVersions, heartBeatInfoStorage);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object heartbeat) {
        ((Player.Listener) heartbeat).getClass();
    }

    public HeartBeatRegistrar(Player.Events events) {
    }
}
