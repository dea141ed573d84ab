/*
 * Runs one small action chosen by the selector c, casting the two untyped arguments d and e to
 * that action's types. The actions are: deliver listener callback c through a g_2.a_2 dispatcher,
 * report an audio sink error, acquire something from a manager for a format, or run a task and
 * complete a SettableResult. Callers must pair each selector with arguments of the matching types,
 * because every branch casts without checking.
 */
package com.applovin.exoplayer2.d;

import android.os.Looper;

import async.SettableResult;
import async.SettableResult$CompleterImpl;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import java.util.Objects;

// Runs one of several small tasks; c selects which one, d and e carry its arguments.
public final class f0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public f0_2(int type, Object target, Object argument) {
        this.c = type;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        int type = this.c;
        Object argument = this.e;
        Object target = this.d;

        switch (type) {
            case 0:
                // Static e calls the dispatcher's private c, which calls listener.c with the
                // dispatcher's window index and media period id.
                g_2.a_2.e((g_2.a_2) target, (g_2) argument);
                return;

            case 1: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                Exception error = (Exception) argument;
                dispatcher.audioSinkError(error);
                return;
            }

            case 2: {
                com.google.android.exoplayer2.drm.b_2.d_2 reference = (com.google.android.exoplayer2.drm.b_2.d_2) target;
                Format format = (Format) argument;
                com.google.android.exoplayer2.drm.b_2 manager = reference.this$0;

                // Nothing happens when manager.p is zero or reference.e is set. Otherwise
                // manager.a's result goes into reference.d and the reference is appended to
                // manager.n. A null manager.t throws NullPointerException before anything is
                // stored.
                if (manager.p != 0 && !reference.e) {
                    Looper looper = manager.t;
                    Objects.requireNonNull(looper);
                    reference.d = manager.a(looper, reference.c, format, false);
                    manager.n.add(reference);
                }
                return;
            }

            // Any selector other than 0, 1 and 2 lands here. The result is set to null only after
            // the task returns normally; an Exception from the task goes to setException instead
            // of leaving run.
            default: {
                Runnable runnable = (Runnable) target;
                SettableResult.Completer completer = (SettableResult.Completer) argument;
                try {
                    runnable.run();
                    ((SettableResult$CompleterImpl) completer).this$0.set(null);
                    return;
                } catch (Exception failure) {
                    ((SettableResult$CompleterImpl) completer).this$0.setException(failure);
                }
            }
        }
    }
}
