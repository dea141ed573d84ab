// Stand-in for Unity's SCAR load listener (Unity Ads is not served).
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
