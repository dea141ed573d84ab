/*
 * Runs one small action chosen by the selector c, casting d and e to that action's types. The
 * actions are: deliver listener callback d through a g_2.a_2 dispatcher, report an audio codec
 * error, or run a task and complete a SettableResult with its outcome.
 */
package com.applovin.exoplayer2.d;

import async.SettableResult;
import async.SettableResult$CompleterImpl;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

// Runs one of several small tasks; c selects which one, d and e carry its arguments.
public final class g0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public g0_2(int type, Object target, Object argument) {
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
                // Static c calls the dispatcher's private b, which calls listener.d with the
                // dispatcher's window index and media period id.
                g_2.a_2.c((g_2.a_2) target, (g_2) argument);
                return;

            case 1: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                Exception error = (Exception) argument;
                dispatcher.audioCodecError(error);
                return;
            }

            // Any selector other than 0 and 1 lands here. An Exception from the task is handed to
            // setException rather than thrown from run.
            default: {
                Runnable runnable = (Runnable) target;
                SettableResult.Completer completer = (SettableResult.Completer) argument;
                try {
                    runnable.run();
                    ((SettableResult$CompleterImpl) completer).this$0.set(null);
                } catch (Exception failure) {
                    ((SettableResult$CompleterImpl) completer).this$0.setException(failure);
                }
                return;
            }
        }
    }
}
