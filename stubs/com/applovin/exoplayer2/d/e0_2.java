// Stand-in for an AppLovin lambda class (not served): case 0 delivers keysLoaded to one listener.
package com.applovin.exoplayer2.d;

public final class e0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public e0_2(int type, Object target, Object argument) {
        this.a = type;
        this.b = target;
        this.c = argument;
    }

    @Override
    public void run() {
        // Only case 0 is known.
        g_2.a_2.d((g_2.a_2) this.b, (g_2) this.c);
    }
}
