// Stand-in for AppLovin's repackaged ExoPlayer DrmSession; a_2 is its DrmSessionException (not served).
package com.applovin.exoplayer2.d;

import java.io.IOException;

public interface f_2 {
    class a_2 extends IOException {
        public final int a;

        public a_2(Throwable cause, int errorCode) {
            super(cause);
            this.a = errorCode;
        }
    }
}
