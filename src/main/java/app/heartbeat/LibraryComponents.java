/*
 * Helpers that register a library's name and version into the container's LibraryVersionInfo set,
 * either as a fixed value or as one computed from a Context when the component is created.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryComponents {

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

    public static Component<?> createComponent(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        return Component.intoSet(libraryVersion, LibraryVersionInfo.class);
    }

    public static Component<?> createContextComponent(String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        // Declaring Context as required lets ContextVersionRegistrar fetch it from the container.
        builder.add(Dependency.required(Context.class));
        builder.factory(new ContextVersionRegistrar(libraryName, versionProvider));
        return builder.build();
    }
}
