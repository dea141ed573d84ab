/*
 * Immutable name and version pair with value equality, so identical pairs collapse to one element
 * in a set.
 */
package app.heartbeat;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        // Both fields are checked for null here, so the getters, equals and hashCode can use them
        // without further checks.
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = str;
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    @Override // app.heartbeat.LibraryVersionInfo
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // app.heartbeat.LibraryVersionInfo
    public final String getVersion() {
        return this.version;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked against any LibraryVersionInfo through its getters, not only against
        // this class.
        if (!(obj instanceof LibraryVersionInfo)) {
            return false;
        }
        LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) obj;
        return this.libraryName.equals(libraryVersionInfo.getLibraryName()) && this.version.equals(libraryVersionInfo.getVersion());
    }

    public final int hashCode() {
        // Mixes the two hashes with the constant 1000003, using the same two fields as equals so
        // that equal values hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return com.applovin.exoplayer2.i.a.e_2.a(builder, this.version, "}");
    }
}
