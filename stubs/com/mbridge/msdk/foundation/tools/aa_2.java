// Stand-in for the MBridge SDK's log tool (not served).
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class aa_2 {
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
