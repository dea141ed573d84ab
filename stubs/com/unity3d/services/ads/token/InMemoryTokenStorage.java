// Stand-in for Unity Ads' in-memory token storage (Unity Ads is not served).
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static volatile String nativeToken;

    public static void a(String token) {
        nativeToken = token;
    }

    public static String getNativeToken() {
        return nativeToken;
    }
}
