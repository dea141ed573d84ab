package app.heartbeat;

import android.content.Context;

import component.Component;
import component.Dependency;
import component.InstanceFactory;

public final class LibraryComponents {

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

    /**
     * For a version known up front. The instance is built here, so a null argument fails at
     * registration time.
     */
    public static Component<?> createComponent(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(libraryVersion, 0);
        return builder.build();
    }

    /**
     * For a version read from the Context when the component is created.
     */
    public static Component<?> createContextComponent(String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        // Declares Context as a dependency so the factory can get it from the container.
        builder.add(Dependency.of(Context.class));
        builder.factory = new ContextVersionRegistrar(libraryName, versionProvider);
        return builder.build();
    }
}
