/*
 * Runs the download scan while Robolectric reports external storage as not mounted, and checks
 * that the scan still signals completion but reports no file, even though a file was written into
 * the Downloads folder.
 */
package app.bellavio

import android.os.Environment
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanDownloadFilesJobTest {
    @Test
    fun findsNothingWhenStorageIsNotMounted() = runBlocking {
        // Robolectric leaves external storage "removed" until a test mounts it.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloads.mkdirs()
        File(downloads, "d.txt").writeText("data")
        val found = ArrayList<FileInfoBean>()
        var completed = false

        // The first lambda records completion and the second collects each file the scan reports.
        ScanDownloadFilesJob(BellaVioRepository(RuntimeEnvironment.getApplication()), { completed = true }, { found.add(it) }).invoke()

        assertTrue(completed)
        assertTrue(found.isEmpty())
    }
}
