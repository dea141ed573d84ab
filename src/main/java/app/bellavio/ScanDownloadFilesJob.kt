/*
 * Runs the repository scan with scan type 1 over the public Downloads directory, passing each
 * found entry to onItem with no string callback, then calls onComplete.
 */
package app.bellavio

import android.os.Environment
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SDCardUtils
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import java.io.File

class ScanDownloadFilesJob(
    private val repository: BellaVioRepository,
    private val onComplete: suspend () -> Unit,
    private val onItem: suspend (FileInfoBean) -> Unit
) {
    suspend fun invoke() {
        // The public Downloads directory is scanned only when external storage is mounted.
        val rootPath = if (SDCardUtils.isSDCardEnableByEnvironment()) {
            PathUtils.getExternalDownloadsPath()
        } else {
            ""
        }
        val rootDir = File(rootPath)
        repository.scan(rootDir, scanType = 1, onItemScan = { info ->
            onItem(info)
        }, onScan = null)

        // onComplete runs after the scan returns, so it fires exactly once per invoke whether or
        // not any item was found.
        onComplete()
    }
}
