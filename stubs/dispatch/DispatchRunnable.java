// Stand-in for an AppLovin lambda class (not served): case 2 delivers keysRestored to one listener.
package dispatch;

import com.applovin.exoplayer2.d.g_2;

public final class DispatchRunnable implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.a = type;
        this.b = target;
        this.c = argument;
    }

    @Override
    public void run() {
        // Only case 2 is known.
        g_2.a_2.f((g_2.a_2) this.b, (g_2) this.c);
    }
}
