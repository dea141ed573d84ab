/*
 * Checks the protected-file DAO against the app's database. Rows go in through both the suspend
 * insert and the blocking insert. They come back in fixed-size pages ordered by newest deleteTime
 * first, and are removed by the id the blocking insert returns. Blocking calls run on a
 * single-thread executor, because the database rejects them on the test's own main thread, as the
 * assertThrows line shows.
 */
package app.protect

import com.whale.restore.room.MediaRestoreDatabase
import entity.ProtectFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ProtectFileDaoTest {
    private val db = MediaRestoreDatabase.getInstance(RuntimeEnvironment.getApplication())

    private fun row(name: String, time: Long) = ProtectFile().apply {
        fileName = name; deleteTime = time; protectPath = "/bin/$name"; originalPath = "/pics/$name"; fileType = 2; size = 7
    }

    @Test
    fun rowsGoInAndComeBackAPageAtATimeNewestFirst() = runBlocking {
        // Starts from empty tables, so the page contents below depend only on the five rows
        // inserted here.
        Executors.newSingleThreadExecutor().submit { db.clearAllTables() }.get()
        for (t in 1..4L) dao().insertSuspend(row("s$t", t))
        val id = Executors.newSingleThreadExecutor().submit<Long> { dao().insert(row("b5", 5)) }.get()
        assertThrows(IllegalStateException::class.java) { dao().insert(row("main", 6)) }

        // Pages are numbered from 1. With times 5, 4, 3, 2 and 1 and a page size of 2, the pages
        // hold b5 and s4, then s3 and s2, then s1 alone, and page 4 is empty.
        assertEquals(listOf("b5", "s4"), dao().queryPage(1, 2).map { it.fileName })
        assertEquals(listOf("s3", "s2"), dao().queryPage(2, 2).map { it.fileName })
        val last = dao().queryPage(3, 2).single()
        assertEquals(listOf("s1", "/bin/s1", "/pics/s1", 2, 7L, false),
            listOf(last.fileName, last.protectPath, last.originalPath, last.fileType, last.size, last.isRecovered))
        assertTrue(dao().queryPage(4, 2).isEmpty())

        // Removing b5 by its returned id makes s4 the newest row.
        dao().deleteById(id)
        assertEquals("s4", dao().queryPage(1, 1).single().fileName)
    }

    private fun dao() = db.protectFileDao()
}
