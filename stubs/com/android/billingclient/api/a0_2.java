// Stand-in for the viewability SDK's error log (not served).
package com.android.billingclient.api;

import android.util.Log;

public final class a0_2 {
    public static void a(String message) {
        Log.e("Viewability", message);
    }
}
