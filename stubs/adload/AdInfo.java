// Stand-in for Unity's SCAR ad metadata (Unity Ads is not served).
package adload;

public class AdInfo {
    public final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
