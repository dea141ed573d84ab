/*
 * Runs RestoreMediaRepository against Robolectric's file system and the real Room database. Each
 * test puts files into the external .bin folder with matching rows, then deletes or restores them
 * and checks files, remaining row names and returned counts. The restore cases cover the original
 * path, a folder that cannot be made, gallery copies including an undecodable image, and copies
 * that all fail. In each failure the binned file and its row must survive.
 */
package app.bellavio

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.whale.restore.room.MediaRestoreDatabase
import entity.ProtectFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.Executors
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class RestoreMediaRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repo = RestoreMediaRepository(app)
    private lateinit var ext: File
    private lateinit var album: File

    /** Stands in for MediaStore on Q and later: a new row's file is RELATIVE_PATH/DISPLAY_NAME; when full, writes fail. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Streams requested while this is set throw on their first write.
         */
        var full = false
        /**
         * Counts delete calls, showing how many inserted rows the repository removed again.
         */
        var dropped = 0
        override fun onCreate() = true
        /**
         * The new row's uri gets a stream supplier on the shadow resolver, so opening an output
         * stream on it writes to RELATIVE_PATH/DISPLAY_NAME.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1").also {
            val file = File(values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) {
                if (full) object : OutputStream() { override fun write(b: Int) = throw IOException("No space left on device") }
                else { file.parentFile!!.mkdirs(); FileOutputStream(file) }
            }
        }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = ++dropped
        override fun getType(uri: Uri): String? = null
    }

    @Before
    fun setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ext = Environment.getExternalStorageDirectory()
        File(ext, ".bin").mkdirs()
        album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "FastRecycleMaster")
        // Room rejects clearAllTables on the main thread, which is the test thread here. get()
        // waits, so each test starts with an empty table.
        Executors.newSingleThreadExecutor().submit { MediaRestoreDatabase.getInstance(app).clearAllTables() }.get()
    }

    /**
     * Writes bytes to .bin/name only when given, so null leaves the file missing. It stores the
     * inserted row's id, so the object matches the row the repository will look up.
     */
    private suspend fun binned(name: String, type: Int, bytes: ByteArray?, original: String = "$ext/Pictures/$name") =
        ProtectFile().apply {
            protectPath = File(ext, ".bin/$name").apply { bytes?.let { writeBytes(it) } }.path
            originalPath = original; fileName = name; fileType = type; deleteTime = System.nanoTime()
            id = repo.dao.insertSuspend(this)
        }

    private suspend fun rows() = repo.dao.queryPage(1, 50).map { it.fileName }.toSet()

    /**
     * A real 4×4 PNG, so one gallery item decodes.
     */
    private fun png() = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    @Test
    fun deleteRemovesFilesAndRowsEvenWhenTheFileIsMissing() = runBlocking {
        val kept = binned("a.txt", 3, byteArrayOf(1))
        val gone = binned("b.txt", 3, null)
        repo.deleteProtectFiles(listOf(kept, gone))
        assertFalse(File(kept.protectPath).exists())
        assertTrue(rows().isEmpty())
    }

    @Test
    fun restoresToTheOriginalPath() = runBlocking {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val item = binned("a.jpg", 1, byteArrayOf(1, 2, 3), "$ext/Pictures/Old/a.jpg")
        assertEquals(1, repo.recoverFiles(listOf(item)))
        assertArrayEquals(byteArrayOf(1, 2, 3), File(item.originalPath).readBytes())
        assertFalse(File(item.protectPath).exists())
        assertTrue(rows().isEmpty())
    }

    @Test
    fun restoreFailsWhenTheTargetFolderCannotBeMade() = runBlocking {
        // SDK 28 is before Q, the range the fake provider covers, and no provider is registered,
        // so the restore must make the folder on disk.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        // A plain file named blocker sits where a folder is needed, so creating blocker/sub fails.
        File(ext, "blocker").writeText("a file, not a folder")
        val item = binned("a.jpg", 1, byteArrayOf(1), "$ext/blocker/sub/a.jpg")
        assertEquals(0, repo.recoverFiles(listOf(item)))
        assertTrue(File(item.protectPath).exists())
        assertEquals(setOf("a.jpg"), rows())
    }

    @Test
    fun restoresToTheGalleryButKeepsAnImageThatCannotBeDecoded() = runBlocking {
        // With invalid data disallowed, BitmapFactory returns null for broken.jpg but decodes the
        // real PNG.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val items = listOf(
            binned("photo.png", 1, png()),
            binned("broken.jpg", 1, byteArrayOf(9, 9, 9)),
            binned("clip.bin", 2, byteArrayOf(0, 0, 1, 0xBA.toByte(), 0x44)),
            binned("notes.txt", 3, "hello".toByteArray()),
        ).onEach { it.toGallery = true }
        assertEquals(3, repo.recoverFiles(items))
        val names = album.list()!!.toList()
        assertEquals(names.toString(), 3, names.size)
        // notes.txt keeps its name, so the .jpg and .mpg names must be the PNG's and the type-2
        // clip's copies.
        assertTrue(names.toString(), names.any { it.endsWith(".jpg") } && names.any { it.endsWith(".mpg") })
        assertEquals("hello", File(album, "notes.txt").readText())
        assertEquals(listOf(false, true, false, false), items.map { File(it.protectPath).exists() })
        assertEquals(setOf("broken.jpg"), rows())
    }

    @Test
    fun failedCopiesKeepTheSourceAndItsRow() = runBlocking {
        // full breaks every provider write, and a file placed at the album path blocks direct
        // gallery writes too.
        val store = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY).apply { full = true }
        album.parentFile!!.mkdirs()
        album.writeText("a file, not a folder")
        val items = listOf(
            binned("a.jpg", 1, byteArrayOf(1, 2, 3), "$ext/Pictures/Old/a.jpg"),
            binned("photo.png", 1, png()).apply { toGallery = true },
            binned("clip.bin", 2, byteArrayOf(0, 0, 1, 0xBA.toByte())).apply { toGallery = true },
        )
        assertEquals(0, repo.recoverFiles(items))
        assertEquals(listOf(true, true, true), items.map { File(it.protectPath).exists() })
        assertEquals(setOf("a.jpg", "photo.png", "clip.bin"), rows())
        // Across the three failures, exactly one inserted provider row is deleted again.
        assertEquals(1, store.dropped)
    }
}
