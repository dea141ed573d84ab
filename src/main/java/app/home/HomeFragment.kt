/*
 * Builds the home screen from a hand-bound layout, shows a banner ad and routes taps on the
 * header, title, icon and nine tiles to activities, file lists, dialogs or analytics. All views
 * are bound once in onCreateView into a ScrollContentBinding, and onViewCreated then reads that
 * binding. Repair state lives in the shared CleanStats MMKV store under keys such as SCAN_SIZE,
 * REPAIR_PROGRESS and END_TIME. When an upload is marked but not yet repaired, startScan estimates
 * progress from elapsed time and either finishes the repair at once or posts a RepairProgressTask
 * to the main thread.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.ads.AdManager
import app.core.AnalyticsTracker
import app.core.CleanStats
import app.core.ExitDialogLauncher
import app.popup.PopupConfig
import app.scan.IntentUtils
import app.scan.PictureScanActivity
import app.screen.PersonalActivity
import app.screen.RecycleBinActivity
import app.store.StoreLinkOpener
import app.ui.binding.ShapeButtonBinding
import app.ui.binding.HomeContentBinding
import app.ui.binding.ScrollContentBinding
import app.view.HomeDecorView
import app.widget.RecentFileView
import util.ViewBinder
import com.game.fast.recycle.master.R
import com.game.fast.recycle.master.main.dialog.AppSubDialog
import com.game.fast.recycle.master.main.dialog.RefundDialog
import com.game.fast.recycle.master.main.dialog.RepairDialog
import com.google.android.gms.ads.MobileAds
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV

/**
 * One onClick handles every clickable view and picks the action by view id, so each view
 * registered in onViewCreated needs a matching branch there.
 */
class HomeFragment : ActivityAwareFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollContentBinding

    /**
     * Holds the task that startScan posts, or null when no scan has been posted.
     */
    var scanTask: RepairProgressTask? = null
    var pending = false

    /**
     * Bound to the main looper, so any posted task runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        // Bind views by hand; a missing view fails with its resource name
        val headerRoot = ViewBinder.findChildView(R.id.home_header, root)
            ?: throw missingView(root, R.id.home_header)
        // This result is only checked for presence and is not kept in the binding.
        ViewBinder.findChildView(R.id.home_header_image, headerRoot) as ImageView?
            ?: throw missingView(headerRoot, R.id.home_header_image)
        val button = ViewBinder.findChildView(R.id.button, headerRoot) as ShapeTextView?
            ?: throw missingView(headerRoot, R.id.button)
        val header = ShapeButtonBinding(headerRoot as ConstraintLayout, button)

        // Tile views are looked up under this container, so every tile id must sit inside
        // home_tiles.
        val contentRoot = ViewBinder.findChildView(R.id.home_tiles, root)
            ?: throw missingView(root, R.id.home_tiles)
        val audio = ViewBinder.findChildView(R.id.audio, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.audio)
        val document = ViewBinder.findChildView(R.id.document, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.document)
        val store = ViewBinder.findChildView(R.id.store, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.store)
        val vip = ViewBinder.findChildView(R.id.vip, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.vip)
        val picture = ViewBinder.findChildView(R.id.picture, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.picture)
        val recentFile = ViewBinder.findChildView(R.id.recentFile, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.recentFile)
        val recycleBin = ViewBinder.findChildView(R.id.recycleBin, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.recycleBin)
        val repair = ViewBinder.findChildView(R.id.repair, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.repair)
        val video = ViewBinder.findChildView(R.id.video, contentRoot) as LinearLayout?
            ?: throw missingView(contentRoot, R.id.video)
        // This cast throws ClassCastException if the container is not a LinearLayout, even after
        // all its children were found.
        contentRoot as LinearLayout
        val content = HomeContentBinding(
            audio, document, store, vip, picture, recentFile, recycleBin, repair, video
        )

        val title = ViewBinder.findChildView(R.id.title, root) as TextView?
            ?: throw missingView(root, R.id.title)
        val statusView = ViewBinder.findChildView(R.id.home_status_view, root) as RecentFileView?
            ?: throw missingView(root, R.id.home_status_view)
        val scrollView = ViewBinder.findChildView(R.id.home_scroll_view, root) as NestedScrollView?
            ?: throw missingView(root, R.id.home_scroll_view)
        // Only checked for presence, like the header image.
        ViewBinder.findChildView(R.id.home_decor, root) as HomeDecorView?
            ?: throw missingView(root, R.id.home_decor)
        val icon = ViewBinder.findChildView(R.id.icon, root) as ImageView?
            ?: throw missingView(root, R.id.icon)
        val innerLayout = ViewBinder.findChildView(R.id.home_container, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.home_container)

        // The root must be a ConstraintLayout, or this cast throws before the binding is set.
        val rootLayout = root as ConstraintLayout
        binding = ScrollContentBinding(
            rootLayout, header, content, title, statusView, scrollView, icon, innerLayout
        )
        return rootLayout
    }

    /**
     * The message carries the full resource name in package:type/entry form, which is easier to
     * trace than a raw integer id.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adManager = AdManager.getInstance(mActivity)
        val model = AdManager.modelFor(AdManager.currentSlot())
        // The banner goes into statusView, and "main" is passed as the placement label.
        adManager.showBanner(mActivity, binding.statusView, model, "main")
        // Both observers are tied to the fragment's lifecycle and ignore false values.
        LiveEventBus.get("live_show_guide", Boolean::class.java)
            .observe(this, RepairStartObserver(this))
        LiveEventBus.get("KEY_SUBS_SUCCESS", Boolean::class.java)
            .observe(this, HideViewsObserver(this))

        //在这里写监听
        binding.title.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
        binding.header.button.setOnClickListener(this)

        binding.content.picture.setOnClickListener(this)
        binding.content.video.setOnClickListener(this)
        binding.content.document.setOnClickListener(this)
        binding.content.audio.setOnClickListener(this)
        binding.content.recycleBin.setOnClickListener(this)
        binding.content.store.setOnClickListener(this)
        binding.content.vip.setOnClickListener(this)
        binding.content.recentFile.setOnClickListener(this)
        binding.content.repair.setOnClickListener(this)

        //vip
        if (CleanStats.isSubscribed()) {
            // Subscribers never see the header, which holds the subscribe button.
            binding.header.root.visibility = View.GONE
        }

        val mmkv: MMKV = CleanStats.mmkv
        // The repair tile shows and a scan starts only when IS_UPLOAD is true and IS_REPAIRED is
        // false; both default to false when missing.
        if (mmkv.decodeBool("IS_UPLOAD", false)) {
            if (!mmkv.decodeBool("IS_REPAIRED", false)) {
                binding.content.repair.visibility = View.VISIBLE
                startScan()
            }
        }
    }

    /**
     * Reads the saved sizes, turns SCAN_SIZE into a target, and then either finishes the repair
     * now or saves the new estimate and posts a progress task.
     */
    fun startScan() {
        val mmkv: MMKV = CleanStats.mmkv
        val repairedSize = mmkv.decodeFloat("REPAIR_PROGRESS", 0f)
        // Returns early when saved progress already reaches SCAN_SIZE; with both keys missing, 0
        // >= 0, so no scan runs.
        if (repairedSize >= mmkv.decodeLong("SCAN_SIZE", 0L)) {
            return
        }
        val scanSize = mmkv.decodeLong("SCAN_SIZE", 0L)
        // Above 1048576 bytes the size is divided by 1048576, otherwise by 1024; for example,
        // 524288000 gives 500.0 and 512000 also gives 500.0.
        var scanSizer = if (scanSize > 1048576L) {
            scanSize / 1048576.0f
        } else {
            scanSize / 1024.0f
        }
        // Any value under 1024 gets 1024 added, so both examples above become a target of 1524.0.
        if (scanSizer < 1024.0f) {
            scanSizer += 1024.0f
        }
        // When the time-based estimate already meets the target, tryApplyRepair saves the target
        // and broadcasts, and no task is posted.
        if (tryApplyRepair(scanSizer, estimateProgress(scanSizer))) {
            return
        }
        // The estimate is computed again here and saved, so the posted task starts from this
        // stored progress.
        mmkv.encode("REPAIR_PROGRESS", estimateProgress(scanSizer))

        scanTask = RepairProgressTask(scanSizer, this)
        mainHandler.post(scanTask!!)
    }

    /**
     * Returns true only when currentSize has reached scanSizer; a false result leaves storage
     * untouched.
     */
    fun tryApplyRepair(scanSizer: Float, currentSize: Float): Boolean {
        if (currentSize >= scanSizer) {
            // Saves the target rather than currentSize, so the stored progress never goes past it.
            CleanStats.mmkv.encode("REPAIR_PROGRESS", scanSizer)
            val repairIntent = Intent("updateRepair")
            mActivity.sendBroadcast(repairIntent)
            return true
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Users without a subscription get AppSubDialog, and subscribers get RefundDialog.
            R.id.vip -> {
                if (!CleanStats.isSubscribed()) {
                    val config = PopupConfig()
                    val popupView: BasePopupView = AppSubDialog(mActivity)
                    popupView.c = config
                    popupView.w()
                } else {
                    ExitDialogLauncher.getInstance()
                    val popupView: BasePopupView = RefundDialog(mActivity)
                    popupView.c = PopupConfig()
                    popupView.w()
                }
            }

            // Always opens the subscription dialog, whatever the subscription state.
            R.id.button -> {
                val config = PopupConfig()
                val popupView: BasePopupView = AppSubDialog(mActivity)
                popupView.c = config
                popupView.w()
            }

            R.id.picture -> {
                mActivity.startActivity(Intent(mActivity, PictureScanActivity::class.java))
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "picture_scan")
            }

            R.id.repair -> {
                ExitDialogLauncher.getInstance()
                val popupView: BasePopupView = RepairDialog(mActivity)
                val config = PopupConfig()
                // Only the repair dialog sets popupFlag before it is shown.
                config.popupFlag = true
                popupView.c = config
                popupView.w()
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "repair_click")
            }

            R.id.video -> {
                IntentUtils.openFileList(mActivity, "videoType")
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "video_scan")
            }

            R.id.document -> {
                IntentUtils.openFileList(mActivity, "documentType")
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "file_scan")
            }

            R.id.audio -> {
                IntentUtils.openFileList(mActivity, "audioType")
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "audio_scan")
            }

            // Opens the fixed store page through StoreLinkOpener and sends no analytics event.
            R.id.store -> {
                StoreLinkOpener.openLink(
                    "https://play.google.com/store/apps/details?id=com.example.app"
                )
            }

            R.id.recentFile -> {
                IntentUtils.openFileList(mActivity, "recent_file")
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "recent_file")
            }

            R.id.recycleBin -> {
                mActivity.startActivity(Intent(mActivity, RecycleBinActivity::class.java))
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "recycle_bin")
            }

            // Opens the Mobile Ads inspector on the host activity, and any error passed back is
            // ignored.
            R.id.title -> {
                MobileAds.openAdInspector(mActivity) { error -> }
            }

            R.id.icon -> {
                mActivity.startActivity(Intent(mActivity, PersonalActivity::class.java))
                AnalyticsTracker.getInstance()
                    .trackEvent("main_click", "main_click", "personal_click")
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun estimateProgress(scanSizer: Float): Float {
            val mmkv: MMKV = CleanStats.mmkv
            // A missing END_TIME defaults to now, so the added term is zero and the saved progress
            // comes back unchanged.
            val endTime = mmkv.decodeLong("END_TIME", System.currentTimeMillis())
            // For a target of 1524, 1524 / 20 / 4320 is about 0.01764 per minute.
            val twentyMinute = scanSizer / 20 / 4320.0f
            // Both divisions are integer divisions on Long, so 119 seconds counts as 1 minute. At
            // 60 minutes with the rate above, about 1.06 is added. An END_TIME later than now
            // gives a negative term.
            val currentRate =
                twentyMinute * ((System.currentTimeMillis() - endTime) / 1000 / 60)
            return mmkv.decodeFloat("REPAIR_PROGRESS", 0f) + currentRate
        }
    }
}
