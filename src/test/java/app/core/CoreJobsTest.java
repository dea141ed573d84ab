/*
 * Robolectric tests for several core helpers: the all-files-access permission flow, the stored
 * junk-size figures, remote config values written to the shared MMKV store, file sharing through
 * the FileProvider, and the footer states of a paged list. Each test sets its inputs through the
 * shared stores or shadows that the helper reads, runs the helper, and drains the main looper
 * where work is posted. It then checks what was stored, started or shown. The access switch and
 * the recording callback defined here are also used by CoreRulesTest.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Mounts external storage and sets the all-files-access app op for this app's uid and package,
     * with MODE_ERRORED standing for refused access.
     */
    static void setAllFilesAccess(Application app, boolean allowed) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Records each callback in arrival order, so a test can check both which result came and that
     * only one came.
     */
    static final class Result implements PermissionRequester.PermissionCallback {
        final List<String> calls = new ArrayList<>();

        @Override public void onDenied() { calls.add("denied"); }

        @Override public void onGranted() { calls.add("granted"); }
    }

    @Test
    public void allFilesAccessGrantedOnItsSettingsScreenReportsGranted() {
        setAllFilesAccess(app, false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Result result = new Result();

        PermissionRequester.requestPermissions(activity, result);
        idle();
        // While access is refused, the requester starts a settings screen for result whose data is
        // this app's package URI, and no callback has run yet.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.intent.getData());
        assertTrue(result.calls.isEmpty());

        setAllFilesAccess(app, true);
        // The screen returns RESULT_CANCELED, yet access is now allowed, so the reported result
        // follows the access state rather than the result code.
        shadowOf(activity).receiveResult(settings.intent, AppCompatActivity.RESULT_CANCELED, null);
        idle();
        assertEquals(Arrays.asList("granted"), result.calls);
    }

    @Test
    public void rubbishInfoIsStoredWhereTheCleanPageReadsIt() {
        long before = System.currentTimeMillis();
        // The size and the flag land under RUBBISH_SIZE and IS_RUBBISH_VALUE_CLEARED, and the save
        // time under RUBBISH_SET_TIME, which must not be earlier than the time read just before.
        RubbishCacheStore.saveRubbishInfo(5000L, true);

        assertEquals(5000L, CleanStats.mmkv.decodeLong("RUBBISH_SIZE", 0L));
        assertTrue(CleanStats.mmkv.decodeLong("RUBBISH_SET_TIME", 0L) >= before);
        assertTrue(CleanStats.mmkv.decodeBool("IS_RUBBISH_VALUE_CLEARED", false));
    }

    @Test
    public void remoteConfigFetchStoresAdAndReferrerValues() {
        dg.e_2.source.clear();
        dg.e_2.source.put("main_ad_config", "{\"Slot\":1}");
        dg.e_2.source.put("Referrer_Config", "UTM_Medium=CPC");
        // Clearing the singleton makes getInstance build a new initializer, and that construction
        // starts the fetch whose results are checked after the looper drains.
        RemoteConfigInitializer.instance = null;

        RemoteConfigInitializer.getInstance(app);
        idle();

        assertEquals("{\"Slot\":1}", CleanStats.mmkv.decodeString("AD_CONFIG_KEY", null));
        // The referrer value is stored lower-cased, so "UTM_Medium=CPC" becomes "utm_medium=cpc",
        // while the ad value is stored as fetched.
        assertEquals("utm_medium=cpc", CleanStats.mmkv.decodeString("REFERRER_CONFIG", null));
    }

    @Test
    public void shareFileOffersTheFileThroughTheFileProvider() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/a.jpg");
        file.getParentFile().mkdirs();
        new FileWriter(file).close();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // FileProvider keeps its roots in a static cache; each test has other storage folders
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();

        FileShareHelper.shareFile(activity, file.getPath());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share file", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file lies under external storage and maps to the provider's "external" root, so the
        // URI keeps only the path relative to that directory.
        assertEquals("content://com.game.fast.recycle.master.fileProvider/external/Pictures/a.jpg", uri.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** A plain list adapter with the load-more module, as the app's paged lists use it. */
    static final class TextAdapter extends p7.g_2<String, BaseViewHolder> implements y7.b_2 {
        TextAdapter() {
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override protected void convert(BaseViewHolder holder, String item) {
            holder.<TextView>getView(android.R.id.text1).setText(item);
        }
    }

    /**
     * Lays the list out on a 480 by 100000 pixel area so every row, including the footer, is
     * bound. It then returns the one visible view among the four footer children, fails if two are
     * visible, and returns null if none is.
     */
    private static View shownFooterView(RecyclerView list, TextAdapter adapter) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        // The footer sits at the adapter position just past the last item, which is position 3 for
        // three items.
        View footer = list.getLayoutManager().findViewByPosition(adapter.getData().size());
        int[] ids = {0x7f0a0235, 0x7f0a023f, 0x7f0a0237, 0x7f0a0236};
        View shown = null;
        for (int id : ids) {
            View view = footer.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = view;
            }
        }
        return shown;
    }

    @Test
    public void pagedListLoadsTheNextPageAndShowsEachFooterState() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        TextAdapter adapter = new TextAdapter();
        // A one-element array lets the lambda count load requests, since a captured local must be
        // effectively final.
        int[] loads = {0};
        LoadMoreHelper.Builder<String> builder = new LoadMoreHelper.Builder<>(activity, list, adapter);
        builder.loadMoreEnabled = true;
        builder.loadMoreListener = () -> loads[0]++;
        LoadMoreHelper<String> helper = new LoadMoreHelper<>(builder);
        adapter.setList(Arrays.asList("a", "b", "c"));
        // States 4 and 1 show the same footer view, and each binding of it asks for one more page.
        // States 2 and 3 each show their own view and make no request.
        helper.setLoadState(4);

        // Binding the footer of a completed page asks for the next one.
        assertEquals(0x7f0a023f, shownFooterView(list, adapter).getId());
        // The request is counted only after the looper drains, so it is posted rather than made
        // during binding.
        idle();
        assertEquals(1, loads[0]);

        helper.setLoadState(2);
        assertEquals(0x7f0a0237, shownFooterView(list, adapter).getId());
        helper.setLoadState(3);
        assertEquals(0x7f0a0236, shownFooterView(list, adapter).getId());
        helper.setLoadState(1);
        assertEquals(0x7f0a023f, shownFooterView(list, adapter).getId());
        idle();
        assertEquals(2, loads[0]);
    }

    @Test
    public void appcompatReadsItsStringsAtThePinnedIds() {
        assertEquals("Navigate up", app.getString(androidx.appcompat.R$string.abc_action_bar_up_description));
        assertEquals("Search", app.getString(androidx.appcompat.R$string.search_menu_title));
    }
}
