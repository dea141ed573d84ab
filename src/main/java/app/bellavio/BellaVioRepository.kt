package app.bellavio

import android.content.Context
import app.core.CleanStats
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Walks a folder for the scan jobs. scanType 0 matches APK files, 1 every regular file and 3 files
 * of at least CleanStats.getMaxLargeFileSize() bytes; any other type matches nothing.
 */
class BellaVioRepository(val context: Context) {

    suspend fun scan(
        rootDir: File,
        scanType: Int,
        onItemScan: suspend (FileInfoBean) -> Unit,
        onScan: (suspend (String) -> Unit)?
    ) = withContext(Dispatchers.IO) {
        // A missing root (File("") when storage is absent) reports nothing.
        if (!rootDir.exists()) {
            return@withContext
        }
        val largeFileSize = if (scanType == 3) CleanStats.getMaxLargeFileSize() else 0L
        rootDir.walkTopDown().forEach { file ->
            onScan?.invoke(file.absolutePath)
            if (file.isFile && matches(file, scanType, largeFileSize)) {
                val info = FileInfoBean()
                info.filePath = file.absolutePath
                info.cacheSize = file.length()
                onItemScan(info)
            }
        }
    }

    private fun matches(file: File, scanType: Int, largeFileSize: Long): Boolean = when (scanType) {
        0 -> file.name.endsWith(".apk", ignoreCase = true)
        1 -> true
        3 -> file.length() >= largeFileSize
        else -> false
    }
}
