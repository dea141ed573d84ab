// Stand-in for AppLovin's repackaged ExoPlayer Util (not served); postOrRun is ExoPlayer's own.
package com.applovin.exoplayer2.l;

import android.os.Handler;

import com.google.android.exoplayer2.util.Util;

public final class ai_2 {
    public static boolean a(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
