// Stand-in for the GMA query info of a cached ad (GMA is not served).
package cache;

public class CachedAd {
}
