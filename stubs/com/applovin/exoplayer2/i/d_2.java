// Stand-in for AppLovin's bundled subtitle decoder (obfuscated name kept), which takes back a
// released output buffer.
package com.applovin.exoplayer2.i;

public interface d_2 {
    void a(k_2 buffer);
}
