/*
 * Drives the recycle bin screen against the app database. Rows are inserted with increasing
 * deleteTime, the screen is opened through its full lifecycle, and waitFor() polls while advancing
 * the main looper until the list shows background loads. One test pages through 25 rows. The other
 * restores a picked file to a public album folder, deletes the remaining one, and checks both the
 * list and the files on disk.
 */
package app.screen

import android.app.AlertDialog
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.game.fast.recycle.master.R
import com.whale.restore.room.MediaRestoreDatabase
import entity.ProtectFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RecycleBinActivityTest {
    private val db = MediaRestoreDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun clear() {
        // Each test starts from empty tables. The clear runs on a worker thread and is awaited
        // before the test continues.
        Executors.newSingleThreadExecutor().submit { db.clearAllTables() }.get()
    }

    /**
     * The path defaults to a /bin/ name, and tests that restore or delete pass a real file path
     * instead.
     */
    private fun insert(name: String, time: Long, path: String = "/bin/$name") = runBlocking {
        db.protectFileDao().insertSuspend(ProtectFile().apply { fileName = name; deleteTime = time; protectPath = path; fileType = 3 })
    }

    /**
     * Gives up after 10 seconds; check throws IllegalStateException with "timed out". Each round
     * moves the main looper clock on by 20 ms and sleeps 5 ms so background work can post its
     * results.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun open(): Pair<RecycleBinActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        return activity to activity.findViewById(R.id.bin_list)
    }

    private val RecyclerView.items get() = (adapter as RecycleBinActivity.ProtectFileAdapter).data

    /**
     * The !! fails if the row isn't laid out yet, which is why the waits also require childCount >
     * 0.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsNewestFirstAndPagesToTheEnd() {
        // 25 rows with times 1 to 25. The first load is expected to hold 20 rows with the newest,
        // f25, at the top.
        for (t in 1..25L) insert("f$t", t)
        val (_, list) = open()
        waitFor { list.items.size == 20 && list.childCount > 0 }
        assertEquals("f25", list.row(0).findViewById<TextView>(R.id.bin_item_name).text)

        // Scrolling to the last loaded row is what brings in the remaining 5, ending with the
        // oldest, f1.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.items.size == 25 }
        assertEquals("f1", list.items.last().fileName)
        assertEquals(4, (list.adapter as RecycleBinActivity.ProtectFileAdapter).q.c)
    }

    @Test
    fun restoresAPickedRowToTheGalleryThenDeletesTheOther() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val a = File(RuntimeEnvironment.getApplication().filesDir, "a.txt").apply { writeText("a") }
        val b = File(RuntimeEnvironment.getApplication().filesDir, "b.txt").apply { writeText("b") }
        // a.txt has the later time, so it is row 0 and is the one picked below.
        insert("a.txt", 2, a.path)
        insert("b.txt", 1, b.path)
        val (activity, list) = open()
        waitFor { list.items.size == 2 && list.childCount > 0 }

        list.row(0).findViewById<android.view.View>(R.id.bin_item_check).performClick()
        activity.findViewById<android.view.View>(R.id.bin_restore).performClick()
        // Picks the first entry in the dialog's item list, which this test expects to be restoring
        // to the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        waitFor { list.items.map { it.fileName } == listOf("b.txt") }
        assertEquals("Restored 1 of 1", ShadowToast.getTextOfLatestToast())
        // The restored copy lands in an album folder under the public DCIM directory with its
        // content intact, and the bin's copy is gone.
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "FastRecycleMaster")
        assertEquals("a", File(album, "a.txt").readText())
        assertFalse(a.exists())

        // The list rebinds after the restore, so the test waits for children again; row 0 is now
        // b.txt.
        waitFor { list.childCount > 0 }
        list.row(0).findViewById<android.view.View>(R.id.bin_item_check).performClick()
        activity.findViewById<android.view.View>(R.id.bin_delete).performClick()
        waitFor { list.items.isEmpty() }
        assertFalse(b.exists())
    }
}
