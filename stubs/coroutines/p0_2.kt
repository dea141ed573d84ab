// Stands in for kotlinx.coroutines' internal DisposableFutureHandle: disposing cancels the future.
package coroutines

import java.util.concurrent.Future
import kotlinx.coroutines.DisposableHandle

class p0_2(private val future: Future<*>) : DisposableHandle {
    override fun dispose() {
        future.cancel(false)
    }
}
