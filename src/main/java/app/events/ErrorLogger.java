/*
 * Callback that casts its argument to Throwable and reads the message without storing or printing
 * it; both action values behave the same way.
 */
package app.events;

public final class ErrorLogger implements ak.e_2 {
    public final int action;

    public ErrorLogger(int action) {
        this.action = action;
    }

    @Override // ak.e_2
    public final void a(Object obj) {
        switch (this.action) {
            case 0:
                Throwable th = (Throwable) obj;
                th.getMessage();
                return;
            default:
                Throwable th2 = (Throwable) obj;
                th2.getMessage();
                return;
        }
    }
}
