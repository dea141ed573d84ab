/*
 * Robolectric tests for the edge cases of the core helpers: all-files access that stays refused,
 * remote values that are empty or come from a failed fetch, how file sizes pick their unit and
 * decimals, and which query keys count as utm_medium. They reuse the access switch and the
 * recording callback from CoreJobsTest.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void allFilesAccessDeniedForGoodReportsDeniedAndOpensItsSettingsScreen() {
        CoreJobsTest.setAllFilesAccess(app, false);
        // A settings app that offers the all-files access screen.
        ComponentName settingsApp = new ComponentName("com.android.settings", "com.android.settings.AllFilesAccess");
        // Registers a settings activity whose filter matches the all-files-access action with a
        // package data URI, so that intent resolves in this test.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settingsApp);
        IntentFilter filter = new IntentFilter(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settingsApp, filter);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoreJobsTest.Result result = new CoreJobsTest.Result();

        PermissionRequester.requestPermissions(activity, result);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Access is still refused when the screen returns, so the result must be denied.
        shadowOf(activity).receiveResult(asked.intent, AppCompatActivity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("denied"), result.calls);
        // After reporting the denial, the requester starts the access settings screen again, with
        // request code 1025.
        ShadowActivity.IntentForResult reopened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1025, reopened.requestCode);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, reopened.intent.getAction());
    }

    @Test
    public void emptyOrFailedRemoteValuesStoreNothing() {
        CleanStats.mmkv.encode("AD_CONFIG_KEY", "old ad");
        CleanStats.mmkv.encode("REFERRER_CONFIG", "old referrer");
        dg.e_2.source.clear();
        dg.e_2.source.put("ad_config", "");
        dg.e_2.source.put("referrer_config", "");
        RemoteConfigInitializer initializer = new RemoteConfigInitializer(app);

        // Both remote values are empty strings, so the previously stored values must survive the
        // fetch.
        initializer.fetch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old ad", CleanStats.mmkv.decodeString("AD_CONFIG_KEY", null));
        assertEquals("old referrer", CleanStats.mmkv.decodeString("REFERRER_CONFIG", null));

        // Values that are there but came with a failed fetch are not stored either.
        dg.e_2.source.put("ad_config", "new ad");
        initializer.remoteConfig.fetchAndActivate();
        // The listener receives a failed task directly, so nothing is stored, not even the "new
        // ad" value that is present.
        new RemoteConfigCompleteListener(initializer).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("old ad", CleanStats.mmkv.decodeString("AD_CONFIG_KEY", null));
    }

    @Test
    public void sizesChangeUnitAbove1024AndZeroHasNoDecimals() {
        // Exactly 1024 stays in bytes, while 1025 moves to KB as 1025 / 1024 ≈ 1.001, shown with
        // two decimals.
        assertEquals("1024.00B", FileSizeFormatter.formatSizeDecimal(1024));
        assertEquals("1.00KB", FileSizeFormatter.formatSizeDecimal(1025));
        assertEquals("0.00B", FileSizeFormatter.formatSizeDecimal(0));
        // formatSize keeps one decimal, so 1536 / 1024 gives 1.5KB, yet zero prints as "0B" with
        // no decimal.
        assertEquals("1024.0B", FileSizeFormatter.formatSize(1024));
        assertEquals("1.5KB", FileSizeFormatter.formatSize(1536));
        assertEquals("0B", FileSizeFormatter.formatSize(0));
        // Long.MAX_VALUE is about 2^63 bytes, and 2^63 / 2^40 = 2^23 = 8388608, so the value stays
        // in TB even though it is far above 1024.
        assertArrayEquals(new String[]{"8388608.0", "TB"}, FileSizeFormatter.scaleToUnit(Long.MAX_VALUE, FileSizeFormatter.UNITS));
        assertArrayEquals(new String[]{"1024", "B"}, FileSizeFormatter.formatWholeSize(1024));
        // Whole sizes drop the fraction, so 1945 / 1024 ≈ 1.9 shows as 1, not 2.
        assertArrayEquals(new String[]{"1", "KB"}, FileSizeFormatter.formatWholeSize(1945));
        assertArrayEquals(new String[]{"0", "B"}, FileSizeFormatter.formatWholeSize(0));
    }

    @Test
    public void utmMediumIsReadOnlyFromItsOwnKey() {
        // The value runs from just after "utm_medium=" up to the next "&".
        assertEquals("cpc", UtmParser.extractUtmMedium("utm_source=x&utm_medium=cpc&b=c"));
        // A bare key with no "=" gives an empty string, as does a key with an empty value.
        assertEquals("", UtmParser.extractUtmMedium("a=b&utm_medium"));
        assertEquals("", UtmParser.extractUtmMedium("utm_medium=&a=b"));
        // A key that only looks like the real one, such as xutm_medium or utm_mediums, does not
        // match and gives null, as does empty input.
        assertNull(UtmParser.extractUtmMedium("utm_source=google&xutm_medium=cpc&utm_mediums=1"));
        assertNull(UtmParser.extractUtmMedium(""));
    }
}
