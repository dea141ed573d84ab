/*
 * Fans events out to registered listeners, each paired with a Handler. Every public dispatch
 * method walks the shared holder list and gives each listener's handler a task object. That task
 * later calls one listener callback with this dispatcher's window index and media period id.
 * Copies made by a(int, id) share the same list, so registrations through any copy reach all of
 * them. Listener callbacks default to doing nothing, so implementers override only the events they
 * need.
 */
package com.applovin.exoplayer2.d;

import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.applovin.exoplayer2.l.ai_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface g_2 {
    static class a_2 {
        /**
         * Shared by every copy made through a(int, id); because it is copy-on-write, a dispatch
         * loop sees a snapshot even if listeners are added or removed meanwhile.
         */
        private final CopyOnWriteArrayList<a_3> c;
        public final int a;
        @Nullable
        public final com.applovin.exoplayer2.h.p_2.a_2 b;

        /**
         * Starts with an empty list, window index 0 and no media period id.
         */
        public a_2() {
            this(new CopyOnWriteArrayList<a_3>(), 0, null);
        }

        /**
         * These static forwards let the task classes reach the private delivery methods. f0_2 uses
         * e to call listener.c, and g0_2 uses c to call listener.d.
         */
        public static void a(a_2 eventDispatcher, g_2 listener, Exception error) {
            eventDispatcher.a(listener, error);
        }

        public static void c(a_2 eventDispatcher, g_2 listener) {
            eventDispatcher.b(listener);
        }

        public static void d(a_2 eventDispatcher, g_2 listener) {
            eventDispatcher.e(listener);
        }

        public static void e(a_2 eventDispatcher, g_2 listener) {
            eventDispatcher.c(listener);
        }

        public static void f(a_2 eventDispatcher, g_2 listener) {
            eventDispatcher.d(listener);
        }

        private a_2(CopyOnWriteArrayList<a_3> listeners, int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId) {
            this.c = listeners;
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        private void d(g_2 listener) {
            listener.b(this.a, this.b);
        }

        private void e(g_2 listener) {
            listener.a(this.a, this.b);
        }

        @CheckResult
        public a_2 a(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId) {
            // Returns a new dispatcher that shares the listener list but carries the given window
            // index and period id. The receiver is unchanged, hence the result must be used.
            return new a_2(this.c, windowIndex, mediaPeriodId);
        }

        public void b() {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 holder = it.next();
                g_2 listener = holder.b;
                ai_2.a(holder.a, new dispatch.DispatchRunnable(2, this, listener));
            }
        }

        public void c() {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 holder = it.next();
                g_2 listener = holder.b;
                ai_2.a(holder.a, new f0_2(0, this, listener));
            }
        }

        public void a(Handler handler, g_2 listener) {
            com.applovin.exoplayer2.l.a_2.b(handler);
            com.applovin.exoplayer2.l.a_2.b(listener);
            // Appends without checking for duplicates, so a listener registered twice receives
            // every event twice.
            this.c.add(new a_3(handler, listener));
        }

        public void d() {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 holder = it.next();
                g_2 listener = holder.b;
                ai_2.a(holder.a, new g0_2(0, this, listener));
            }
        }

        private void b(g_2 listener) {
            listener.d(this.a, this.b);
        }

        private void c(g_2 listener) {
            listener.c(this.a, this.b);
        }

        /**
         * Matches by identity, not equals, and removes every holder for that listener whatever its
         * handler. Removing while iterating is allowed because the iterator walks a snapshot.
         */
        public void a(g_2 listener) {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 holder = it.next();
                if (holder.b == listener) {
                    this.c.remove(holder);
                }
            }
        }

        public void a(final int state) {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 holder = it.next();
                final g_2 listener = holder.b;
                // state is captured per listener so each handler's task sees the value passed to
                // this call.
                ai_2.a(holder.a, () -> a(listener, state));
            }
        }

        /**
         * The deprecated e callback is always delivered before the state-carrying a for the same
         * listener.
         */
        private void a(g_2 listener, int state) {
            listener.e(this.a, this.b);
            listener.a(this.a, this.b, state);
        }

        public void a() {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 holder = it.next();
                g_2 listener = holder.b;
                ai_2.a(holder.a, new e0_2(0, this, listener));
            }
        }

        public void a(Exception error) {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 holder = it.next();
                g_2 listener = holder.b;
                ai_2.a(holder.a, new c0_2(this, listener, error, 0));
            }
        }

        private void a(g_2 listener, Exception error) {
            listener.a(this.a, this.b, error);
        }

        /**
         * Pairs a listener with the Handler its callbacks are handed to.
         */
        public static final class a_3 {
            public Handler a;
            public g_2 b;

            public a_3(Handler handler, g_2 listener) {
                this.a = handler;
                this.b = listener;
            }
        }
    }

    default void a(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId) {
    }

    default void b(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId) {
    }

    default void c(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId) {
    }

    default void d(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId) {
    }

    default void a(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId, int state) {
    }

    default void a(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId, Exception error) {
    }

    @Deprecated
    default void e(int windowIndex, @Nullable com.applovin.exoplayer2.h.p_2.a_2 mediaPeriodId) {
    }
}
