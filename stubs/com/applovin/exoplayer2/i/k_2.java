// Stand-in for AppLovin's bundled subtitle output buffer (obfuscated name kept), a decoder output
// buffer.
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
