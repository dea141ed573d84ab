// Stand-in for an AppLovin lambda class (not served): delivers a DRM manager error to one listener.
package com.applovin.exoplayer2.d;

public final class c0_2 implements Runnable {
    public final g_2.a_2 a;
    public final g_2 b;
    public final Exception c;
    public final int d;

    public c0_2(g_2.a_2 eventDispatcher, g_2 listener, Exception error, int type) {
        this.a = eventDispatcher;
        this.b = listener;
        this.c = error;
        this.d = type;
    }

    @Override
    public void run() {
        // Only case 0 (the DRM dispatcher's managerError) is known.
        g_2.a_2.a(this.a, this.b, this.c);
    }
}
