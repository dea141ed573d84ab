package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad inspector callback (not served).
 */
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
