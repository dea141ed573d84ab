// Stand-in for the viewability SDK's device holder (not served): the UI mode manager of the running
// application.
package com.android.billingclient.api;

import android.app.ActivityThread;
import android.app.UiModeManager;
import android.content.Context;

public final class g0_2 {
    public static UiModeManager e = (UiModeManager) ActivityThread.currentApplication().getSystemService(Context.UI_MODE_SERVICE);
}
