// Stand-in for AppLovin's repackaged ExoPlayer Consumer (not served).
package com.applovin.exoplayer2.l;

public interface h_2<T> {
    void accept(T t);
}
