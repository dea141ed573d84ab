/*
 * onCreate reads the type, sets the title and a multiple-choice list, then starts scan once
 * permission is granted. scan runs the job for the type on IO; its callbacks switch to Main, where
 * add grows items, total and the list rows together, and complete stores the page figures, shows
 * the summary and enables the clean button. clean gathers the checked items, frees them off the
 * main thread, opens the result and closes this screen.
 */
package browse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bellavio.BellaVioInfoJob
import app.bellavio.BellaVioRepository
import app.bellavio.ScanApksJob
import app.bellavio.ScanApplicationJob
import app.bellavio.ScanDownloadFilesJob
import app.bellavio.StartScanLargeFilesJob
import app.core.CleanStats
import app.core.FileSizeFormatter
import app.core.PermissionRequester
import app.core.RubbishCacheStore
import com.game.fast.recycle.master.R
import com.game.fast.recycle.master.main.ui.file.bean.FileAppBean
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import entity.FileBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.ResultActivity

/**
 * Runs one scan job: type 0 APK files, 1 downloads, 3 large files, any other (4, the clean
 * button) installed apps and their cache. It lists what it finds, every item chosen; the clean
 * releases the chosen items and opens the result.
 */
class BrowseActivity : AppCompatActivity() {
    private val scope = MainScope()
    /**
     * Index-aligned with the adapter rows: row i shows items[i], which is how clean maps check
     * positions back to items.
     */
    private val items = ArrayList<FileBean>()
    /**
     * Sum of cacheSize over items, in bytes.
     */
    private var total = 0L
    /**
     * Also 4 when the extra is missing; any value but 0, 1 or 3 runs the app-cache job, though
     * only 4 itself writes the cache count in complete.
     */
    private var type = 4
    private lateinit var pathText: TextView
    private lateinit var listView: ListView
    private lateinit var cleanButton: Button
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browse)
        type = intent.getIntExtra(EXTRA_TYPE, 4)
        setTitle(
            when (type) {
                0 -> R.string.browse_title_apk
                1 -> R.string.browse_title_download
                3 -> R.string.browse_title_large
                else -> R.string.browse_title_apps
            }
        )
        pathText = findViewById(R.id.browse_path)
        listView = findViewById(R.id.browse_list)
        cleanButton = findViewById(R.id.browse_clean)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, ArrayList())
        listView.adapter = adapter
        cleanButton.setOnClickListener { clean() }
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
        val repository = BellaVioRepository(applicationContext)
        // The jobs call these from IO; each hops to Main, the only thread allowed to touch the
        // views.
        val onPath: suspend (String) -> Unit = { path ->
            withContext(Dispatchers.Main) { pathText.text = path }
        }
        val onItem: suspend (FileBean) -> Unit = { item ->
            withContext(Dispatchers.Main) { add(item) }
        }
        val onComplete: suspend () -> Unit = {
            withContext(Dispatchers.Main) { complete() }
        }
        // Cancelling the scope in onDestroy keeps callbacks from reaching a destroyed screen,
        // since each switch to Main checks for cancellation.
        scope.launch(Dispatchers.IO) {
            when (type) {
                // The job constructors take their callbacks in differing orders and not all take
                // onPath, so each call follows its own parameter list.
                0 -> ScanApksJob(repository, onPath, onComplete, onItem).invoke()
                1 -> ScanDownloadFilesJob(repository, onComplete, onItem).invoke()
                3 -> StartScanLargeFilesJob(repository, onPath, onComplete, onItem).invoke()
                else -> ScanApplicationJob(repository, onItem, onComplete).invoke()
            }
        }
    }

    private fun add(item: FileBean) {
        // Any other FileBean is cast to FileAppBean, so a third subtype would throw
        // ClassCastException here.
        val name = if (item is FileInfoBean) item.filePath else (item as FileAppBean).appName
        items.add(item)
        total += item.cacheSize
        pathText.text = name
        adapter.add(name + "  " + FileSizeFormatter.formatSizeDecimal(item.cacheSize))
        // After the add the new row sits at items.size - 1, so the third item is checked at
        // position 2.
        listView.setItemChecked(items.size - 1, true)
    }

    private fun complete() {
        if (type == 3) {
            // The page's large-file figures come from this scan.
            CleanStats.mmkv.encode("COUNT_LARGE_FILE", items.size)
            CleanStats.mmkv.encode("RECORD_LARGE_FILE", total)
        }
        if (type == 1) {
            // The page's storage-space figures come from the downloads scan.
            CleanStats.mmkv.encode("COUNT_SPACE", items.size)
            CleanStats.mmkv.encode("RECORD_SPACE", total)
        }
        if (type == 4) {
            // The page's cache-item count comes from the app-cache scan.
            CleanStats.mmkv.encode("RECORD_CACHE", items.size)
        }
        pathText.text = getString(R.string.browse_found, items.size, FileSizeFormatter.formatSizeDecimal(total))
        cleanButton.isEnabled = true
    }

    private fun clean() {
        // A SparseBooleanArray; get returns false for a row never checked.
        val checked = listView.checkedItemPositions
        val chosen = ArrayList<FileBean>()
        for (i in items.indices) {
            if (checked.get(i)) {
                chosen.add(items[i])
            }
        }
        // Disabled before the job starts so another tap cannot clean the same items twice.
        cleanButton.isEnabled = false
        scope.launch {
            // released is what the job reports freeing; it goes to the result page and, for type
            // 4, is stored as the junk size.
            val released = withContext(Dispatchers.IO) { BellaVioInfoJob(chosen).invoke() }
            if (type == 4) {
                // The junk figure on the page is cleared; the page draws a small new one. The
                // cache health is full and the junk recorded is what this clean released.
                RubbishCacheStore.saveRubbishInfo(0L, true)
                CleanStats.setPercent(100)
                CleanStats.mmkv.encode("RECORD_JUNK_SIZE", released)
            }
            startActivity(Intent(this@BrowseActivity, ResultActivity::class.java).putExtra(ResultActivity.EXTRA_RELEASED, released))
            // Closing this screen means back from the result does not return to a list already
            // cleaned.
            finish()
        }
    }

    companion object {
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(type: Int, activity: Activity) {
            activity.startActivity(Intent(activity, BrowseActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
