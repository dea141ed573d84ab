/*
 * Opens the result screen with a released-byte count. It checks that the interstitial was shown,
 * that the amount is formatted and visible, and that the back button finishes the screen.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.game.fast.recycle.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    @Test
    public void showsTheReleasedBytesAfterTheInterstitialAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(ResultActivity.EXTRA_RELEASED, 1536L);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        // The ad flag is already set once setup returns, without running the main looper.
        assertTrue(activity.adShown);
        TextView text = activity.findViewById(R.id.result_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("1.50KB released", text.getText().toString());

        activity.findViewById(R.id.result_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
