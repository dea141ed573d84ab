package app.bellavio

import android.os.Environment
import com.blankj.utilcode.util.i_2
import com.blankj.utilcode.util.m_2
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import java.io.File

class ScanDownloadFilesJob(
    private val repository: BellaVioRepository,
    private val onComplete: suspend () -> Unit,
    private val onItem: suspend (FileInfoBean) -> Unit
) {
    suspend fun invoke() {
        // The public Downloads directory is scanned only when m_2.a() is true.
        val rootPath = if (m_2.a()) {
            i_2.a(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
        } else {
            ""
        }
        val rootDir = File(rootPath)
        // onScan is null here, so only onItem receives results.
        repository.scan(rootDir, scanType = 1, onItemScan = { info ->
            onItem(info)
        }, onScan = null)

        onComplete()
    }
}
