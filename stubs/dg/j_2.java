// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings) and its builder.
package dg;

public final class j_2 {
    /** Minimum seconds between fetches. */
    public final long a;

    public j_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        /** Minimum seconds between fetches; 12 hours unless set. */
        public long a = 43200L;
    }
}
