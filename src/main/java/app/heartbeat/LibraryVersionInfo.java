package app.heartbeat;

/**
 * A library name with its version; LibraryVersion is the value class.
 */
public abstract class LibraryVersionInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
