/*
 * Factory that builds a LibraryVersion for a fixed library name, asking the provider for the
 * version with the Context that the container supplies.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextVersionRegistrar implements ComponentFactory {
    public final LibraryComponents.VersionProvider versionProvider;
    public final String libraryName;

    public ContextVersionRegistrar(String libraryName, LibraryComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer context) {
        // The container can hand over a Context because createContextComponent declares it as a
        // required dependency.
        return new LibraryVersion(this.libraryName, this.versionProvider.getVersion(context.get(Context.class)));
    }
}
