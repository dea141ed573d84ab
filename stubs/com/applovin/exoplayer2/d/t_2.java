// Stand-in for AppLovin's repackaged ExoPlayer UnsupportedDrmException (not served).
package com.applovin.exoplayer2.d;

public final class t_2 extends Exception {
    public final int a;

    public t_2(int reason) {
        this.a = reason;
    }
}
