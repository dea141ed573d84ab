/*
 * Holds a target object as an AdManager.EventCallback and adds no methods of its own.
 */
package app.events;

import app.ads.AdManager;

public final class CueCallbackInvoker implements AdManager.EventCallback {
    public final Object target;

    public CueCallbackInvoker(Object target) {
        this.target = target;
    }
}
