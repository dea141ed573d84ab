/*
 * Callback that accepts any value and ignores it; both action values return at once with no
 * effect.
 */
package app.events;

public final class VoidResultHandler implements ak.d_2 {
    public final int action;

    public VoidResultHandler(int action) {
        this.action = action;
    }

    @Override // ak.d_2
    public final void a(Object obj) {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }
}
