/*
 * Robolectric tests of the storage clean page, whose fragment reads its figures from the shared
 * MMKV store and from StatFs when it is created. Each test writes the stored values first and adds
 * the fragment to a plain activity. It then checks the bound texts and icons, the stored values
 * after any reset, and the intents that the rows start.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.core.CleanStats;
import app.core.FileSizeFormatter;
import app.core.RubbishCacheStore;

import browse.BrowseActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StorageCleanFragmentTest {
    private final MMKV mmkv = CleanStats.mmkv;
    private AppCompatActivity activity;

    private StorageCleanFragment show() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StorageCleanFragment fragment = new StorageCleanFragment();
        // commitNow creates the fragment's views before show returns, so its binding can be read
        // at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheStoredFigures() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers storage of 100 blocks with 25 free and 25 available, so 75 of the 100 blocks
        // are used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        // A security time of now keeps the counters clear of the thirty-minute reset tested below.
        mmkv.encode("RECORD_SECURITY_TIME", System.currentTimeMillis());
        // 3 × 1024³ bytes shows as "3.00GB", and false keeps the value from being treated as
        // cleared.
        RubbishCacheStore.saveRubbishInfo(3L * 1024 * 1024 * 1024, false);
        CleanStats.setPercent(100);
        mmkv.encode("COUNT_LARGE_FILE", 0);
        mmkv.encode("COUNT_SPACE", 0);
        mmkv.encode("RECORD_CACHE", 7);
        mmkv.encode("RECORD_LARGE_FILE", 5L * 1024 * 1024);
        mmkv.encode("RECORD_SPACE", 2048L);
        mmkv.encode("RECORD_PROGRESS", 42);

        StorageCleanFragment fragment = show();

        assertEquals("3.00GB", fragment.binding.subtitle.getText().toString());
        // Exactly 100 percent: the green state.
        assertEquals("100%", fragment.binding.infoHeader.label2.getText().toString());
        // At 100 percent, icon1 uses its own drawable and icon2 is hidden; at 0 percent, the reset
        // test checks for a different drawable.
        assertEquals(0x7f0801dd, shadowOf(fragment.binding.infoHeader.icon1.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, fragment.binding.infoHeader.icon2.getVisibility());
        assertEquals(">" + FileSizeFormatter.formatSizeDecimal(CleanStats.getMaxLargeFileSize()),
                fragment.binding.infoHeader.label1.getText().toString());
        // 25 of 100 blocks available.
        assertEquals("75%", fragment.binding.infoHeader.label3.getText().toString());
        assertEquals("Cache items: 7", fragment.binding.progressInfo.percentText.getText().toString());
        assertTrue(fragment.binding.progressInfo.countText.getText().toString().contains(CleanStats.getSizeText()));
        // 5 × 1024 × 1024 bytes shows as "5MB" and 2048 shows as "2KB", both in whole units.
        assertEquals("5MB", fragment.binding.progressInfo.titleText.getText().toString());
        assertEquals("2KB", fragment.binding.progressInfo.detailText.getText().toString());
        assertEquals(42, fragment.binding.progressInfo.progressBar.getProgress());
    }

    @Test
    public void resetsTheCountersAfterThirtyMinutes() {
        long start = System.currentTimeMillis();
        // 1800001 ms is thirty minutes and one millisecond, just past the limit.
        mmkv.encode("RECORD_SECURITY_TIME", start - 1800001L);
        CleanStats.setPercent(100);
        mmkv.encode("COUNT_LARGE_FILE", 2);

        StorageCleanFragment fragment = show();

        // The reset sets the large-file count and the percent to zero, and it stamps a new
        // security time.
        assertEquals(0, mmkv.decodeInt("COUNT_LARGE_FILE", -1));
        assertEquals(0, CleanStats.getPercent());
        assertTrue(mmkv.decodeLong("RECORD_SECURITY_TIME", 0L) >= start);
        assertEquals("0%", fragment.binding.infoHeader.label2.getText().toString());
        assertEquals(0x7f0801de, shadowOf(fragment.binding.infoHeader.icon1.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aClearedJunkSizeGetsASmallNewValue() {
        mmkv.encode("RECORD_SECURITY_TIME", System.currentTimeMillis());
        // When the fragment is shown, a size marked as cleared is replaced by a new one between 15
        // MB and 45 MB.
        RubbishCacheStore.saveRubbishInfo(0L, true);

        show();

        long size = mmkv.decodeLong("RUBBISH_SIZE", 0L);
        assertTrue(size >= 15L * 1024 * 1024 && size <= 45L * 1024 * 1024);
    }

    @Test
    public void eachRowOpensTheBrowseScreenForItsScan() {
        StorageCleanFragment fragment = show();
        View[] controls = {fragment.binding.infoHeader.row1, fragment.binding.infoHeader.row2,
                fragment.binding.infoHeader.row3, fragment.binding.infoHeader.row4, fragment.binding.shapeText};
        // Rows 1 to 4 carry types 4, 3, 1 and 0, and shapeText opens the same type as row 1.
        int[] types = {4, 3, 1, 0, 4};
        for (int i = 0; i < controls.length; i++) {
            controls[i].performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BrowseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra(BrowseActivity.EXTRA_TYPE, -1));
        }
    }
}
