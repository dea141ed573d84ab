// Stand-in for the renamed DefaultDrmSessionManager with its PreacquiredSessionReference (d_2); the
// sessions come from a served ExoPlayer DrmSessionManager.
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class b_2 {
    public final DrmSessionManager sessionManager;
    /** Prepare count. */
    public int p;
    /** Playback looper. */
    public Looper t;
    /** Pre-acquired session references. */
    public final Set<d_2> n = new CopyOnWriteArraySet<>();

    public b_2(DrmSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * The retry flag is ignored in this stub, unlike ExoPlayer's DefaultDrmSessionManager, which
     * releases pre-acquired sessions and tries again when acquisition fails.
     */
    public DrmSession a(Looper looper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        sessionManager.setPlayer(looper, PlayerId.UNSET);
        return sessionManager.acquireSession(eventDispatcher, format);
    }

    public static class d_2 {
        public final b_2 this$0;
        public final DrmSessionEventListener.EventDispatcher c;
        public DrmSession d;
        /** Released. */
        public boolean e;

        public d_2(b_2 manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.this$0 = manager;
            this.c = eventDispatcher;
        }
    }
}
