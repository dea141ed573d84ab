package app.heartbeat;

import component.ComponentContainer;
import component.ComponentFactory;
import component.ComponentKey;

import listener.ListenerDispatcher;

import player.PlayerListener;

import java.util.Set;

public final class HeartBeatRegistrar implements ComponentFactory, ListenerDispatcher.Event {

    public HeartBeatRegistrar() {
    }

    /**
     * Maps a status code to its name.
     */
    public static String statusName(int status) {
        // Codes outside 1 to 5 return the text "null", not a null reference.
        return status == 1 ? "ATTEMPT_MIGRATION" : status == 2 ? "NOT_GENERATED" : status == 3 ? "UNREGISTERED" : status == 4 ? "REGISTERED" : status == 5 ? "REGISTER_ERROR" : "null";
    }

    @Override // component.ComponentFactory
    public Object create(ComponentContainer container) {
        Set libraryVersions = container.getAll(ComponentKey.of(LibraryVersionInfo.class));
        // Double-checked locking: the field is read again under the class lock, so only one
        // storage is created when threads race.
        HeartBeatInfoStorage heartBeatInfoStorage = HeartBeatInfoStorage.instance;
        if (heartBeatInfoStorage == null) {
            synchronized (HeartBeatInfoStorage.class) {
                heartBeatInfoStorage = HeartBeatInfoStorage.instance;
                if (heartBeatInfoStorage == null) {
                    heartBeatInfoStorage = new HeartBeatInfoStorage();
                    HeartBeatInfoStorage.instance = heartBeatInfoStorage;
                }
            }
        }
        // Every instance this factory creates shares the same process-wide storage.
        return new HeartBeatInfoImpl(libraryVersions, heartBeatInfoStorage);
    }

    @Override // listener.ListenerDispatcher.Event
    public void invoke(Object heartbeat) {
        ((PlayerListener) heartbeat).getClass();
    }

    public HeartBeatRegistrar(PlayerListener.Events events) {
    }
}
