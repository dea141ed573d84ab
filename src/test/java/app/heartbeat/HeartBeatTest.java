/*
 * Builds a Firebase component runtime by hand and checks the user agent that its heart-beat
 * component publishes. It also checks the registrar's status names and the value semantics of
 * LibraryVersion. The stored heart beats live in a static shared set, so the test adds to that set
 * under its lock and clears it afterwards.
 */
package app.heartbeat;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.firebase.components.*;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
    @Test
    public void runtimePublishesUserAgentWithStoredHeartBeats() {
        Context context = RuntimeEnvironment.getApplication();
        String sdk = "android-target-sdk/" + context.getApplicationInfo().targetSdkVersion;
        // Runnable::run executes queued component work directly on the calling thread.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(LibraryComponents.createComponent("fire-core", "20.1"))
                .addComponent(LibraryComponents.createContextComponent("android-target-sdk", c -> "" + c.getApplicationInfo().targetSdkVersion))
                .addComponent(Component.builder(HeartBeatInfo.class).add(Dependency.setOf(LibraryVersionInfo.class)).factory(new HeartBeatRegistrar()).build())
                .build();
        String userAgent = runtime.get(HeartBeatInfo.class).getUserAgent();
        // The two library entries may come in either order, so both orders are accepted.
        assertTrue(userAgent, userAgent.equals("fire-core/20.1 " + sdk) || userAgent.equals(sdk + " fire-core/20.1"));
        Set heartBeats = HeartBeatInfoStorage.instance.heartBeats;
        synchronized (heartBeats) {
            heartBeats.add(new LibraryVersion("kotlin", "2.2"));
        }
        try {
            // A stored heart beat is appended after the library versions, separated by a space.
            assertEquals(userAgent + " kotlin/2.2", runtime.get(HeartBeatInfo.class).getUserAgent());
        } finally {
            heartBeats.clear();
        }
    }

    @Test
    public void statusNamesAndLibraryVersionValues() {
        String names = "";
        for (int status = 0; status <= 6; status++) {
            names += HeartBeatRegistrar.statusName(status) + " ";
        }
        // Statuses 0 and 6 lie outside the named range and come back as null.
        assertEquals("null ATTEMPT_MIGRATION NOT_GENERATED UNREGISTERED REGISTERED REGISTER_ERROR null ", names);
        LibraryVersion version = new LibraryVersion("a", "1");
        // Equality compares the library name and version through LibraryVersionInfo, so an
        // anonymous implementation with the same values counts as equal.
        assertEquals(version, new LibraryVersionInfo() {
            public String getLibraryName() { return "a"; }
            public String getVersion() { return "1"; }
        });
        assertNotEquals(version, new LibraryVersion("a", "2"));
        assertEquals(version.hashCode(), new LibraryVersion("a", "1").hashCode());
        assertEquals("LibraryVersion{libraryName=a, version=1}", version.toString());
    }
}
