// Stand-in for the datatransport event store's package-private Function (not reachable).
package persistence;

public interface EventStore {
    interface Function<T, U> {
        U apply(T input);
    }
}
