// Stand-in for AppLovin's repackaged ExoPlayer ErrorStateDrmSession (not served): a session that only
// holds its error.
package com.applovin.exoplayer2.d;

public final class l_2 implements f_2 {
    public final f_2.a_2 a;

    public l_2(f_2.a_2 error) {
        this.a = error;
    }
}
