/*
 * Runs the repository scan with scan type 0 from the external storage root, passing each found
 * entry to onApkItem and each reported string to onApk. It calls onComplete once the scan returns.
 */
package app.bellavio

import com.blankj.utilcode.util.PathUtils
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import java.io.File

class ScanApksJob(
    private val repository: BellaVioRepository,
    private val onApk: suspend (String) -> Unit,
    private val onComplete: suspend () -> Unit,
    private val onApkItem: suspend (FileInfoBean) -> Unit
) {
    suspend fun invoke() {
        val rootDir = File(PathUtils.getExternalStoragePath())
        repository.scan(rootDir, scanType = 0, onItemScan = { info ->
            onApkItem(info)
        }, onScan = onApk)

        onComplete()
    }
}
