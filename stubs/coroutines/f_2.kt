// Stands in for kotlinx.coroutines' internal CancelFutureOnCancel: a cancellation handler that cancels
// a scheduled future.
package coroutines

import java.util.concurrent.Future

class f_2(private val future: Future<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
