/*
 * Defines a provider that reports a value for a format and may return an f_2 for it. Default hooks
 * do nothing, and a's default returns a no-op a_2. The built-in instance b keys everything on
 * whether the format's o field is set; c is the same object.
 */
package com.applovin.exoplayer2.d;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface h_2 {
    h_2 b = new h_2() {
        @Override
        public int a(com.applovin.exoplayer2.v_2 format) {
            // Gives 1 when format.o is present and 0 otherwise.
            if (format.o != null) {
                return 1;
            }
            return 0;
        }

        @Override
        @Nullable
        public f_2 b(Looper looper, @Nullable g_2.a_2 eventDispatcher, com.applovin.exoplayer2.v_2 format) {
            if (format.o == null) {
                return null;
            }
            // Only formats with o set get a result, a fresh l_2 wrapping an f_2.a_2; other formats
            // get null.
            return new l_2(new f_2.a_2(new t_2(1), 6001));
        }
    };
    @Deprecated
    h_2 c = h_2.b;

    public interface a_2 {
        public static final a_2 b = new a_2() {
            @Override
            public final void release() {
            }
        };

        void release();
    }

    int a(com.applovin.exoplayer2.v_2 format);

    @Nullable
    f_2 b(Looper looper, @Nullable g_2.a_2 eventDispatcher, com.applovin.exoplayer2.v_2 format);

    default void a() {
    }

    default void b() {
    }

    /**
     * Returns the shared a_2.b, whose release does nothing, whatever the arguments.
     */
    default a_2 a(Looper looper, @Nullable g_2.a_2 eventDispatcher, com.applovin.exoplayer2.v_2 format) {
        return a_2.b;
    }
}
