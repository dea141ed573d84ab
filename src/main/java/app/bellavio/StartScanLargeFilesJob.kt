/*
 * Runs the repository scan with scan type 3 from the external storage root, forwarding found
 * entries to onItem and reported strings to onPath. It signals onComplete after the scan returns.
 */
package app.bellavio

import com.blankj.utilcode.util.PathUtils
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import java.io.File

class StartScanLargeFilesJob(
    private val repository: BellaVioRepository,
    private val onPath: suspend (String) -> Unit,
    private val onComplete: suspend () -> Unit,
    private val onItem: suspend (FileInfoBean) -> Unit
) {
    suspend fun invoke() {
        val rootDir = File(PathUtils.getExternalStoragePath())
        repository.scan(rootDir, scanType = 3, onItemScan = { info ->
            onItem(info)
        }, onScan = onPath)

        onComplete()
    }
}
