// Stand-in for AppLovin's repackaged ExoPlayer MediaSource holder; a_2 is its MediaPeriodId (not served).
package com.applovin.exoplayer2.h;

public final class p_2 {
    public static class a_2 {
    }
}
