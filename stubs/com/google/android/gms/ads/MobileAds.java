// Stand-in for the Mobile Ads SDK entry point (not served; ad services are not rebuilt). There is
// no ad service to start, and the ad inspector, which needs that service, reports that it cannot
// open.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        listener.onAdInspectorClosed(new AdInspectorError(AdInspectorError.ERROR_CODE_NOT_IN_TEST_MODE,
                "The ad inspector is not available without the ads service."));
    }
}
