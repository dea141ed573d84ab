package app.events;

import ads.AdManager;

import g9.t1_2;
import g9.u0_2;

public final class CueCallbackInvoker implements AdManager.EventCallback, db.q_2.a_2 {
    public final Object target;

    public CueCallbackInvoker(Object target) {
        this.target = target;
    }

    /**
     * target must be a u0_2, or this throws ClassCastException.
     */
    @Override // db.q_2.a_2
    public final void invoke(Object obj) {
        ((t1_2.c_2) obj).H((u0_2) this.target);
    }
}
