package com.applovin.exoplayer2.i;

/**
 * Stand-in for AppLovin's bundled subtitle output buffer (obfuscated name kept), a decoder output
 * buffer.
 */
public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
