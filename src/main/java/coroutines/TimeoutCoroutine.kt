/*
 * When run, passes a y1_2 to y. Its message comes from the k0_2 found through j0_2.b(e) if that
 * gives a non-null value; otherwise it is a default naming timeMillis. R() appends timeMillis to
 * the inherited text.
 */
package coroutines

import androidx.appcompat.app.r_2
import kotlin.coroutines.Continuation
import coroutines.j0_2
import coroutines.k0_2
import coroutines.y1_2
import qj.s_2

class TimeoutCoroutine<U, in T: U>(
    @JvmField val timeMillis: Long,
    uCont: Continuation<U>
) : s_2<T>(uCont, uCont.context), Runnable {
    override fun R(): String =
        super.R() + "(timeMillis=$timeMillis)"

    override fun run() {
        val delay = j0_2.b(e) as? k0_2
        val message = if (delay != null) {
            delay.f() ?: r_2.a("Timed out waiting for ", timeMillis, " ms")
        } else {
            r_2.a("Timed out waiting for ", timeMillis, " ms")
        }
        y(y1_2(message, this))
    }
}
