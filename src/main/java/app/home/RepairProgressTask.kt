package app.home

import android.content.Intent
import app.core.CleanStats

class RepairProgressTask (

  /**
   * Step value that is scaled and added to the stored repair progress on each run.
   */
  private val progress: Float,

  private val owner: HomeFragment
) : Runnable {

  override fun run() = owner.run {
    val mmkv = CleanStats.mmkv
    // The step is divided by 20 and by 4320. For example, a step of 20 adds 1/4320, about 0.00023.
    val currentProgress = mmkv.decodeFloat("REPAIR_PROGRESS", 0f) + progress / 20 / 4320f
    val isOptimized = tryApplyRepair(progress, currentProgress)
    // Only when tryApplyRepair returns false: broadcast, store progress and END_TIME, then rerun
    // scanTask after 3 s. It throws if scanTask is null.
    if (!isOptimized) {
      val intent = Intent("updateRepair")
      activity.sendBroadcast(intent)
      mmkv.encode("REPAIR_PROGRESS", currentProgress)
      val currentTime = System.currentTimeMillis()
      mmkv.encode("END_TIME", currentTime)
      mainHandler.postDelayed(scanTask!!, 3000L)
    }
  }
}
