/*
 * Acts only when the value is true and nothing is pending: it shows the repair section and starts
 * the scan if IS_UPLOAD is set and IS_REPAIRED is not, and registers a RepairScrollListener
 * whatever those flags are.
 */
package app.home

import android.view.View
import androidx.lifecycle.Observer
import app.core.CleanStats

class RepairStartObserver (private val owner: HomeFragment) : Observer<Boolean> {

  override fun onChanged(value: Boolean) = owner.run {
    if (value && !pending) {
      val mmkv = CleanStats.mmkv
      if (mmkv.decodeBool("IS_UPLOAD", false)) {
        if (!mmkv.decodeBool("IS_REPAIRED", false)) {
          binding.content.repair.visibility = View.VISIBLE
          startScan()
        }
      }
      val listener = RepairScrollListener(owner)
      binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
  }
}
