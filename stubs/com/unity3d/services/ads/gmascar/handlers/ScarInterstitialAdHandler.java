// Stand-in for Unity's SCAR interstitial listener wrapper (Unity Ads is not served).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
