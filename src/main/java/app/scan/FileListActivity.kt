/*
 * onCreate titles the screen from fileType, binds an empty list and starts scan once permission is
 * granted. scan walks the whole external storage, keeps the files that pass matches, sorts recent
 * ones by change time and, back on Main, fills the list and count. fileType is open, so a subclass
 * can fix the kind instead of reading the extra.
 */
package app.scan

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.bellavio.BellaVioRepository
import app.core.PermissionRequester
import com.blankj.utilcode.util.PathUtils
import com.game.fast.recycle.master.R
import com.game.fast.recycle.master.main.ui.base.BaseActivity
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

/**
 * Lists the files of one kind found on the storage: the type extra of IntentUtils.openFileList
 * picks photos, videos, documents, audio (by extension) or recent files (changed in the last
 * RECENT_DAYS days, newest first).
 */
open class FileListActivity : BaseActivity() {
    private val scope = MainScope()
    private lateinit var statusText: TextView
    private lateinit var adapter: ArrayAdapter<String>

    /**
     * Empty when the extra is missing: no extension set matches that, so the list ends empty,
     * while the title falls back to the recent-files one.
     */
    open val fileType: String
        get() = intent.getStringExtra(IntentUtils.EXTRA_TYPE) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity_file_list)
        setTitle(
            when (fileType) {
                PHOTO -> R.string.home_list_photo
                VIDEO -> R.string.home_list_video
                DOCUMENT -> R.string.home_list_document
                AUDIO -> R.string.home_list_audio
                else -> R.string.home_list_recent
            }
        )
        statusText = findViewById(R.id.home_list_status)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        findViewById<ListView>(R.id.home_list).adapter = adapter
        statusText.setText(R.string.home_list_scanning)
        PermissionRequester.requestPermissions(this, object : PermissionRequester.PermissionCallback {
            override fun onGranted() {
                scan()
            }

            override fun onDenied() {
            }
        })
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun scan() {
        val type = fileType
        // With RECENT_DAYS 7 the cutoff is 604,800,000 ms before now; the 1000L makes the product
        // a Long.
        val recentSince = System.currentTimeMillis() - RECENT_DAYS * 24 * 60 * 60 * 1000L
        scope.launch {
            val found = ArrayList<FileInfoBean>()
            // Type 1 reports every regular file, leaving the choice of kind to matches; no path
            // callback is passed since progress is not shown.
            BellaVioRepository(this@FileListActivity).scan(File(PathUtils.getExternalStoragePath()), 1, { info ->
                if (matches(type, File(info.filePath), recentSince)) {
                    found.add(info)
                }
            }, null)
            // Other kinds keep the order the top-down walk met them in.
            if (type == RECENT) {
                found.sortByDescending { File(it.filePath).lastModified() }
            }
            // This runs on Main after scan returns, since MainScope dispatches there; if the scope
            // was cancelled meanwhile, the code after scan is not reached.
            adapter.addAll(found.map { it.filePath })
            statusText.text = getString(R.string.home_list_count, found.size)
        }
    }

    companion object {
        const val PHOTO = "photoSimpleType"
        const val VIDEO = "videoType"
        const val DOCUMENT = "documentType"
        const val AUDIO = "audioType"
        const val RECENT = "recent_file"
        const val RECENT_DAYS = 7

        private val EXTENSIONS = mapOf(
            PHOTO to setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"),
            VIDEO to setOf("mp4", "mkv", "avi", "mov", "3gp", "webm", "flv", "wmv", "m4v", "ts"),
            DOCUMENT to setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "odt", "ods", "odp"),
            AUDIO to setOf("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr", "wma", "opus", "mid")
        )

        /**
         * Extensions are compared lowercase, so IMG.JPG counts as a photo; a name with no dot has
         * an empty extension and never matches, and an unknown type has no set and gives false.
         * Recent files ignore the extension.
         */
        fun matches(type: String, file: File, recentSince: Long): Boolean =
            if (type == RECENT) {
                file.lastModified() >= recentSince
            } else {
                EXTENSIONS[type]?.contains(file.extension.lowercase()) == true
            }
    }
}
