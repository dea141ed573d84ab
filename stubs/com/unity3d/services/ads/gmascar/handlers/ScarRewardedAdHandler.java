// Stand-in for Unity's SCAR rewarded listener wrapper (Unity Ads is not served).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
