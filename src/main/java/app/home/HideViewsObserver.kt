/*
 * Hides the owner's status view and header when the observed value is true; false changes nothing.
 */
package app.home

import android.view.View
import androidx.lifecycle.Observer

class HideViewsObserver (private val owner: HomeFragment) : Observer<Boolean> {

  override fun onChanged(value: Boolean) = owner.run {
    if (value) {
      binding.statusView.visibility = View.GONE
      binding.header.root.visibility = View.GONE
    }
  }
}
