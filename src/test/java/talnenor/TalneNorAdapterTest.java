/*
 * Checks the adapter's two load calls for an interstitial unit and a rewarded unit, plus a
 * rewarded load for a unit that has no cached ad. Handlers appear in the adapter's map, keyed by
 * ad unit id, only once the main looper runs. The uncached unit produces one error through the
 * callback given to the constructor.
 */
package talnenor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import adload.AdInfo;
import cache.CachedAd;

import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.*;

import handlers.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TalneNorAdapterTest {
    @Test
    public void loadsCachedAdsOnTheMainLooperAndReportsMissingOnes() {
        Context context = RuntimeEnvironment.getApplication();
        List<i_2> errors = new ArrayList<>();
        TalneNorAdapter adapter = new TalneNorAdapter(errors::add);
        adapter.cache.put("inter", new CachedAd());
        adapter.cache.put("reward", new CachedAd());
        adapter.a(context, new AdInfo("inter"), new ScarInterstitialAdHandler());
        ScarRewardedAdHandler rewardedListener = new ScarRewardedAdHandler();
        adapter.b(context, new AdInfo("reward"), rewardedListener);
        adapter.b(context, new AdInfo("missing"), new ScarRewardedAdHandler());
        // No handler is built during the call itself. The map stays empty until the posted work
        // runs on the main looper.
        assertTrue(adapter.b.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.b.get("inter") instanceof InterstitialHandler);
        // The rewarded handler must keep the listener object passed to the load call, not a copy
        // of it.
        assertSame(rewardedListener, ((RewardedHandler) adapter.b.get("reward")).listener);
        // The uncached unit gets no handler. Instead, exactly one error reaches the list that the
        // callback fills.
        assertFalse(adapter.b.containsKey("missing"));
        assertEquals(1, errors.size());
    }
}
