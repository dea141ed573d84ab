/*
 * Calls small helper classes directly and checks their visible effects. These are events reaching
 * a proxy listener through a handler thread, results of DRM manager calls and tasks, completion of
 * settable results, bundle round-trips, and a few static helpers. Events posted to a handler are
 * asserted only after the matching shadow looper is idled.
 */
package com.applovin.exoplayer2.d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.os.*;

import async.SettableResult;
import async.SettableResult$CompleterImpl;

import com.applovin.exoplayer2.v_2;
import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.audio.*;
import com.google.android.exoplayer2.drm.*;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrmDispatchTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final Looper looper = Looper.getMainLooper();

    @Test
    public void dispatcherDeliversEachEventOnTheListenersHandlerUntilRemoved() {
        // A separately named thread lets each recorded entry prove which thread delivered it.
        HandlerThread thread = new HandlerThread("drm");
        thread.start();
        // The proxy answers every interface method. It records the method name, the first
        // argument, the third argument when there are more than two, and the thread name. For
        // example, "a34@drm" is method a with 3 and 4, delivered on thread drm.
        g_2 listener = (g_2) Proxy.newProxyInstance(g_2.class.getClassLoader(), new Class[] {g_2.class}, (p, m, args) -> {
            events.add(m.getName() + args[0] + (args.length > 2 ? args[2] : "") + "@" + Thread.currentThread().getName());
            return null;
        });
        g_2.a_2 dispatcher = new g_2.a_2();
        dispatcher.a(new Handler(thread.getLooper()), listener);
        // The value 3 passed here becomes the first argument of every event that follows.
        g_2.a_2 window = dispatcher.a(3, null);
        window.a(4);
        new x_2(0).accept(window);
        window.a(new Exception("x"));
        new w_2().accept(window);
        window.c();
        window.d();
        // The listener is removed after the first d() and before the second, so d3 appears once.
        dispatcher.a(listener);
        window.d();
        shadowOf(thread.getLooper()).idle();
        assertEquals(Arrays.asList("e3@drm", "a34@drm", "a3@drm", "a3java.lang.Exception: x@drm", "b3@drm", "c3@drm", "d3@drm"), events);
        thread.quit();
    }

    @Test
    public void unsupportedDrmManagerAndMergedTasks() {
        v_2 clear = new v_2(null);
        v_2 drm = new v_2(new Object());
        assertEquals("01", "" + h_2.b.a(clear) + h_2.b.a(drm));
        assertNull(h_2.b.b(looper, null, clear));
        f_2.a_2 error = ((l_2) h_2.b.b(looper, null, drm)).a;
        assertEquals(6001 + "/1", error.a + "/" + ((t_2) error.getCause()).a);
        assertSame(h_2.a_2.b, h_2.b.a(looper, null, drm));

        // Only the two error callbacks are overridden, and each records a tag.
        AudioRendererEventListener audio = new AudioRendererEventListener() {
            public void onAudioSinkError(Exception e) { events.add("sink"); }
            public void onAudioCodecError(Exception e) { events.add("codec"); }
        };
        AudioRendererEventListener.EventDispatcher audioDispatcher = new AudioRendererEventListener.EventDispatcher(new Handler(looper), audio);
        new f0_2(1, audioDispatcher, new Exception()).run();
        new g0_2(1, audioDispatcher, new Exception()).run();
        // Nothing is recorded until the main looper runs what was posted to its handler.
        shadowOf(looper).idle();
        assertEquals(Arrays.asList("sink", "codec"), events);

        b_2 manager = new b_2(DrmSessionManager.DRM_UNSUPPORTED);
        b_2.d_2 reference = new b_2.d_2(manager, new DrmSessionEventListener.EventDispatcher());
        Format format = new Format.Builder().setDrmInitData(new DrmInitData(new DrmInitData.SchemeData(C.WIDEVINE_UUID, "video/mp4", new byte[1]))).build();
        // With the manager's fields at their defaults the task registers nothing. After p is set
        // to 1 and t to the main looper, the same task gives the reference an error-state session
        // and adds it to n.
        new f0_2(2, reference, format).run();
        assertTrue(manager.n.isEmpty());
        manager.p = 1;
        manager.t = looper;
        new f0_2(2, reference, format).run();
        assertTrue(reference.d instanceof ErrorStateDrmSession && manager.n.contains(reference));

        SettableResult done = new SettableResult();
        SettableResult failed = new SettableResult();
        SettableResult ran = new SettableResult();
        SettableResult caught = new SettableResult();
        RuntimeException boom = new RuntimeException();
        Runnable failing = () -> { throw boom; };
        new g0_2(2, (Runnable) () -> { }, new SettableResult$CompleterImpl(done)).run();
        new g0_2(2, failing, new SettableResult$CompleterImpl(failed)).run();
        new f0_2(3, (Runnable) () -> { }, new SettableResult$CompleterImpl(ran)).run();
        new f0_2(3, failing, new SettableResult$CompleterImpl(caught)).run();
        // Each run() returns normally even when its runnable throws. The throw surfaces only as an
        // exceptional completion of its result.
        assertTrue(done.isDone() && !done.isCompletedExceptionally() && failed.isCompletedExceptionally());
        assertTrue(ran.isDone() && !ran.isCompletedExceptionally() && caught.isCompletedExceptionally());
    }

    @Test
    public void bundleCreatorsAndHelpers() throws Exception {
        Player.Commands commands = new Player.Commands.Builder().add(1).add(5).build();
        // A round-trip keeps commands 1 and 5, and an empty bundle yields the shared EMPTY
        // instance itself.
        assertEquals(commands, new w_2().fromBundle(commands.toBundle()));
        assertSame(Player.Commands.EMPTY, new w_2().fromBundle(new Bundle()));
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(2).setFlags(1).setUsage(4).setAllowedCapturePolicy(3).setSpatializationBehavior(1).build();
        assertEquals(attributes, new x_2(0).fromBundle(attributes.toBundle()));
        assertEquals(AudioAttributes.DEFAULT, new x_2(0).fromBundle(new Bundle()));
        StarRating rating = new StarRating(5, 3f);
        assertEquals(rating, new x_2(1).fromBundle(rating.toBundle()));
        Bundle unknown = new Bundle();
        // A rating type of 9 is rejected, and the message quotes the value.
        unknown.putInt("0", 9);
        assertEquals("Unknown RatingType: 9", assertThrows(IllegalArgumentException.class, () -> new x_2(1).fromBundle(unknown)).getMessage());

        MatrixCursor cursor = new MatrixCursor(new String[] {"bytes"});
        cursor.addRow(new Object[] {new byte[] {1, 2}});
        cursor.addRow(new Object[] {new byte[] {3}});
        // Byte arrays from each row are joined in row order: {1, 2} then {3}.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) new w_2().apply(cursor));
        new w_2().onReady("token");
        // The token is kept in static storage, so it is readable through the class without an
        // instance.
        assertEquals("token", InMemoryTokenStorage.getNativeToken());
        assertTrue(new w_2().createExtractors()[0] instanceof Mp4Extractor);
        assertNotNull(new w_2().getDecoderInfos("video/avc", false, false));
        assertEquals(3000L, w_2.a(TimeUnit.SECONDS, 3, "timeout").b);
        w_2.c(new RuntimeException("lost"), new StringBuilder("failed: "), "DrmTest");
        // The log message is the builder's prefix followed by the exception's message.
        assertEquals("failed: lost", ShadowLog.getLogsForTag("DrmTest").get(0).msg);
        assertEquals("null OK BAD_CONFIG AUTH_ERROR", w_2.d(0) + " " + w_2.d(1) + " " + w_2.d(2) + " " + w_2.d(3));
    }
}
