// Stand-in for AppLovin's bundled decoder output buffer (obfuscated name kept) and its owner's
// release callback, the face AdInitHandler keeps.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
