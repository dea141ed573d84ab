// Stand-in for AppLovin's repackaged ExoPlayer Format (not served); o is its DRM init data.
package com.applovin.exoplayer2;

public final class v_2 {
    public final Object o;

    public v_2(Object drmInitData) {
        this.o = drmInitData;
    }
}
