// Stand-in for the Firebase transport work initializer, only the two fields a merged lambda of the
// app reads: the event store (b) and the work scheduler (c).
package b9;

public class n_2 {
    public final Store b;
    public final Scheduler c;

    public n_2(Store b, Scheduler c) {
        this.b = b;
        this.c = c;
    }

    public interface Store {
        /** Every transport context that has pending events. */
        Iterable<v8.s_2> I();
    }

    public interface Scheduler {
        /** Schedules an upload of the context's events for the attempt number. */
        void b(v8.s_2 context, int attempt);
    }
}
