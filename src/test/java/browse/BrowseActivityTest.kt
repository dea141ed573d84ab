/*
 * Runs the browse screen's scans over fake external storage and a fake installed package. It
 * checks the listed path-and-size rows, the bytes a clean reports to the result screen, and the
 * figures the scans and clean store in CleanStats.mmkv. scan() starts the screen for a type and
 * blocks until the clean button becomes enabled. The last test then attaches the storage-clean
 * page and checks that it shows those stored figures.
 */
package browse

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.core.CleanStats
import app.core.FileSizeFormatter
import app.core.RubbishCacheStore
import app.home.StorageCleanFragment
import com.game.fast.recycle.master.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import ui.ResultActivity
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class BrowseActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test so every scan sees mounted external storage and granted storage
     * permissions.
     */
    @Before
    fun mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }

    /**
     * setLength gives the file its exact size without writing bytes, and mkdirs creates any
     * missing parent folders.
     */
    private fun file(dir: File, name: String, size: Long): File {
        val file = File(dir, name)
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return file
    }

    /**
     * Polls for up to 20 seconds, draining the main looper and sleeping 10 ms each round. The
     * final assertTrue makes a timeout fail the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** Starts the screen for the type and waits until its scan has completed. */
    private fun scan(type: Int): BrowseActivity {
        // The types as this file's assertions use them: 0 lists APKs, 1 downloads, 3 large files,
        // and 4 installed apps.
        val intent = Intent(app, BrowseActivity::class.java).putExtra(BrowseActivity.EXTRA_TYPE, type)
        val activity = Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<Button>(R.id.browse_clean).isEnabled }
        return activity
    }

    private fun listed(activity: BrowseActivity): List<String> {
        val adapter = activity.findViewById<ListView>(R.id.browse_list).adapter
        // Each row is the absolute path, two spaces, and a formatted size.
        return (0 until adapter.count).map { adapter.getItem(it) as String }
    }

    @Test
    fun eachFileScanListsItsFilesWithTheirSizes() {
        val root = Environment.getExternalStorageDirectory()
        val apk = file(root, "a/app.APK", 1000)
        val download = file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "d.txt", 300)
        // The file is exactly the large-file limit in size and is still listed, so a file at the
        // limit counts as large.
        val large = file(root, "b/big.bin", CleanStats.getMaxLargeFileSize())

        // 1000 bytes is printed as 1000.00B, so the formatter stays in bytes at this size.
        assertEquals(listOf(apk.absolutePath + "  1000.00B"), listed(scan(0)))
        assertEquals(listOf(download.absolutePath + "  300.00B"), listed(scan(1)))
        assertEquals(listOf(large.absolutePath + "  100.00MB"), listed(scan(3)))
        // The large-file scan records what the storage-clean page shows.
        assertEquals(1, CleanStats.mmkv.decodeInt("COUNT_LARGE_FILE", 0))
        // The recorded large-file total equals the one listed file's byte length.
        assertEquals(large.length(), CleanStats.mmkv.decodeLong("RECORD_LARGE_FILE", 0L))
    }

    @Test
    fun cleanDeletesTheChosenFilesAndReportsTheirSum() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val kept = listOf(file(downloads, "a.txt", 300), file(downloads, "b.txt", 500))
        val gone = file(downloads, "c.txt", 700)
        val activity = scan(1)
        // A listed file that no longer exists releases nothing.
        gone.delete()

        activity.findViewById<Button>(R.id.browse_clean).performClick()
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        // Worked sum: 300 + 500 = 800, and the 700-byte file deleted before cleaning adds nothing.
        assertEquals(800L, result.getLongExtra(ResultActivity.EXTRA_RELEASED, -1L))
        assertFalse(kept.any { it.exists() })
    }

    @Test
    fun appScanListsInstalledAppsAndItsCleanRecordsThePageFigures() {
        // The storage-clean page has just run its 30-minute reset; then the downloads scan runs.
        CleanStats.mmkv.encode("RECORD_SECURITY_TIME", System.currentTimeMillis())
        // This 300-byte download is what the storage-clean page later shows as 300B.
        file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "d.txt", 300)
        scan(1)
        // The fake package's source and public source dirs both point at this 9000-byte file.
        val apk = file(app.filesDir, "x.apk", 9000)
        val info = PackageInfo()
        info.packageName = "com.example.x"
        info.applicationInfo = ApplicationInfo()
        info.applicationInfo!!.packageName = "com.example.x"
        info.applicationInfo!!.sourceDir = apk.absolutePath
        info.applicationInfo!!.publicSourceDir = apk.absolutePath
        shadowOf(app.packageManager).installPackage(info)
        // Seeds a stored junk size of 5000 that the app clean is expected to zero and mark as
        // cleared.
        RubbishCacheStore.saveRubbishInfo(5000L, false)

        val activity = scan(4)
        assertEquals(1, listed(activity).size)
        activity.findViewById<Button>(R.id.browse_clean).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        // The app's cache is its APK length over 2 to 9.
        val released = shadowOf(activity).nextStartedActivity.getLongExtra(ResultActivity.EXTRA_RELEASED, -1L)
        // Worked bounds: 9000 / 9 = 1000 and 9000 / 2 = 4500.
        assertTrue(released in 1000L..4500L)
        assertEquals(0L, CleanStats.mmkv.decodeLong("RUBBISH_SIZE", -1L))
        assertTrue(CleanStats.mmkv.decodeBool("IS_RUBBISH_VALUE_CLEARED", false))

        // The storage-clean page shows what the downloads scan, the app scan and its clean recorded.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = StorageCleanFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val header = page.binding.infoHeader
        // Both header labels are expected to show 100% in the same color.
        assertEquals(listOf("100%", "100%"), listOf(header.label2.text.toString(), header.label3.text.toString()))
        assertEquals(listOf(0xFF04E52E.toInt(), 0xFF04E52E.toInt()), listOf(header.label2.currentTextColor, header.label3.currentTextColor))
        assertEquals("300B", page.binding.progressInfo.detailText.text.toString())
        // One cache item comes from the single fake app, and the junk figure is the released byte
        // count in decimal format.
        assertEquals("Cache items: 1", page.binding.progressInfo.percentText.text.toString())
        assertEquals("Junk recorded: " + FileSizeFormatter.formatSizeDecimal(released), page.binding.progressInfo.countText.text.toString())
    }
}
