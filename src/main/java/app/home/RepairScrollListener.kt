/*
 * Runs on every global layout of the owner's scroll view: it scrolls to the bottom, and once the
 * repair section is visible and the scroll view reaches the container's end, it builds a guide
 * anchored to that section and then unregisters itself.
 */
package app.home

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import events.CurtainClickListener
import rd.l4_2
import com.game.fast.recycle.master.R

class RepairScrollListener (private val owner: HomeFragment) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() = owner.run {
    binding.scrollView.fullScroll(View.FOCUS_DOWN)
    val repairDebris = binding.content.repair
    // While the repair section is hidden, no guide is built, the listener stays registered, and
    // the check runs again on the next layout.
    if (repairDebris.visibility == View.GONE) {
      return@run
    }
    val containerHeight = binding.container.height
    val scrollY = binding.scrollView.scrollY
    if (scrollY + binding.scrollView.height >= containerHeight) {
      // Setting pending here keeps a second guide from being built, and RepairStartObserver also
      // skips its work while pending is set.
      if (pending) {
        return@run
      }
      pending = true
      eh.a_2(activity as FragmentActivity).run {
        a(repairDebris).a = true
        val shape = l4_2()
        a(repairDebris).d = shape
        val config = a
        // layout resource of the guide
        config.d = R.layout.home_repair_guide
        config.e = CurtainCallback()
        b()
      }
      binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this@RepairScrollListener)
    }
  }

  class CurtainCallback : eh.a_2.b_2 {
    override fun a(curtain: eh.e_2) {
      val view = (curtain as eh.c_2).s
      view?.findViewById<View>(R.id.home_guide_close)!!.setOnClickListener(CurtainClickListener(curtain, 2))
    }

    override fun onDismiss() {}
  }
}
