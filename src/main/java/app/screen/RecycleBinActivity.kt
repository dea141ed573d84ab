/*
 * Pages protect_file rows into the adapter through LoadMoreHelper: reload puts page 1 in place,
 * each load-more appends the next page, and finishPage sets whether more may follow. Picks live in
 * the adapter as row ids; restore and delete act on the picked rows and then call reload, which
 * also clears the picks. All work runs in a MainScope cancelled with the screen.
 */
package app.screen

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.bellavio.RestoreMediaRepository
import app.core.FileSizeFormatter
import app.core.LoadMoreHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.fast.recycle.master.R
import entity.ProtectFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.DetailActivity
import java.io.File

/**
 * The recycle bin: the protect_file rows, newest first, a page of 20 at a time. The picked rows are
 * restored (to the gallery or their original place) or deleted for good; the list then reloads.
 * A row opens its preview.
 */
class RecycleBinActivity : AppCompatActivity(), LoadMoreHelper.OnLoadMoreListener {
    private val scope = MainScope()
    private lateinit var repository: RestoreMediaRepository
    private lateinit var adapter: ProtectFileAdapter
    private lateinit var loadMoreHelper: LoadMoreHelper<ProtectFile>
    /**
     * 1-based number of the last page shown; reload sets it back to 1 and each load-more raises it
     * by one.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bin_activity_recycle_bin)
        setTitle(R.string.bin_title)
        repository = RestoreMediaRepository(application)
        adapter = ProtectFileAdapter()
        val builder = LoadMoreHelper.Builder<ProtectFile>(this, findViewById<RecyclerView>(R.id.bin_list), adapter)
        builder.loadMoreEnabled = true
        builder.loadMoreListener = this
        loadMoreHelper = LoadMoreHelper(builder)
        findViewById<View>(R.id.bin_restore).setOnClickListener { chooseRestore() }
        findViewById<View>(R.id.bin_delete).setOnClickListener { delete() }
        reload()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Shows the first page again. */
    private fun reload() {
        page = 1
        adapter.selected.clear()
        scope.launch {
            // Room runs suspend queries off the main thread, so this is called straight from the
            // Main scope.
            val list = repository.dao.queryPage(1, loadMoreHelper.pageSize)
            adapter.setList(list)
            finishPage(list)
        }
    }

    override fun onLoadMore() {
        scope.launch {
            // page moves on only after the query returns, so after page 1 this asks for page 2,
            // the next pageSize rows in newest-first order.
            val list = repository.dao.queryPage(page + 1, loadMoreHelper.pageSize)
            page++
            adapter.addData(list)
            finishPage(list)
        }
    }

    /** A short page is the last one (state 3, end); a full page may have more (state 4, complete). */
    private fun finishPage(list: List<ProtectFile>) {
        // With 20 per page, 7 rows end the list; with exactly 40 rows, page 2 is full, so one more
        // load returns nothing and then ends it.
        loadMoreHelper.setLoadState(if (list.size < loadMoreHelper.pageSize) 3 else 4)
    }

    private fun chooseRestore() {
        // Read before the dialog opens, so the restore uses the rows picked at that moment.
        val items = adapter.selectedItems()
        if (items.isEmpty()) return
        val choices = arrayOf(getString(R.string.bin_restore_gallery), getString(R.string.bin_restore_original))
        AlertDialog.Builder(this)
            .setTitle(R.string.bin_restore_title)
            .setItems(choices) { _, which ->
                items.forEach { it.toGallery = which == 0 }
                // which is 0 for the gallery choice and 1 for the original place, following the
                // choices array; the flag is set on every item before the list goes to
                // recoverFiles, and the message gets its returned count and the number picked.
                scope.launch {
                    val count = repository.recoverFiles(items)
                    Toast.makeText(this@RecycleBinActivity, getString(R.string.bin_restored, count, items.size), Toast.LENGTH_SHORT).show()
                    reload()
                }
            }
            .show()
    }

    private fun delete() {
        val items = adapter.selectedItems()
        if (items.isEmpty()) return
        scope.launch {
            // Run on IO, and reload starts only after it finishes.
            withContext(Dispatchers.IO) { repository.deleteProtectFiles(items) }
            reload()
        }
    }

    /** One row a bin item: a check box to pick it, its name and size; a click opens the preview. */
    class ProtectFileAdapter : p7.g_2<ProtectFile, BaseViewHolder>(R.layout.bin_item_protect_file, null), y7.b_2 {
        /**
         * Ids rather than positions, so picks survive pages being appended and views being
         * recycled.
         */
        val selected = HashSet<Long>()

        /**
         * Follows the order of the loaded data; an id not among the loaded rows adds nothing.
         */
        fun selectedItems(): List<ProtectFile> = data.filter { it.id in selected }

        override fun convert(holder: BaseViewHolder, item: ProtectFile) {
            // When fileName is null the shown name is the last part of protectPath.
            holder.getView<TextView>(R.id.bin_item_name).text = item.fileName ?: File(item.protectPath).name
            holder.getView<TextView>(R.id.bin_item_info).text = FileSizeFormatter.formatSize(item.size)
            val check = holder.getView<CheckBox>(R.id.bin_item_check)
            // Set on every bind, because a recycled view may still carry another row's tick.
            check.isChecked = item.id in selected
            check.setOnClickListener {
                // The click has already toggled the box, so isChecked is the new state.
                if (check.isChecked) selected.add(item.id) else selected.remove(item.id)
            }
            // The preview gets the stored path and, as a flag, whether fileType is 2.
            holder.itemView.setOnClickListener { view ->
                view.context.startActivity(
                    Intent(view.context, DetailActivity::class.java)
                        .putExtra("key_media_data", item.protectPath)
                        .putExtra("key_media_type", item.fileType == 2)
                )
            }
        }
    }
}
