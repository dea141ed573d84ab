/*
 * Checks that the launch screen initialises the ad manager, starts the main screen and finishes,
 * both with a network and without one. Both tests use one helper. It first clears the ad manager
 * singleton's initialized flag, so state left by an earlier test cannot satisfy the assertion.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import app.ads.AdManager;
import app.home.Ui;
import app.screen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private void launchAndExpectMainScreen() {
        AdManager.getInstance(RuntimeEnvironment.getApplication()).initialized = false;
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Ui.idle();
        assertTrue(AdManager.getInstance(launch).initialized);
        assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void consentAnswerLeadsToMainScreen() {
        launchAndExpectMainScreen();
    }

    @Test
    public void consentErrorStillLeadsToMainScreen() {
        // With no active network the consent step cannot succeed, which is the error case this
        // test names. The launch must still reach the main screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        launchAndExpectMainScreen();
    }
}
