// Stands in for kotlinx.coroutines' internal DefaultExecutor (not reachable from outside the library):
// one shared daemon thread that runs the delays and timeouts a dispatcher cannot schedule itself.
package coroutines

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

class e0_2 private constructor() {
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "DefaultExecutor").apply { isDaemon = true }
    }

    /** Resumes [continuation] after [timeMillis]; cancelling it drops the pending resume. */
    fun c(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = scheduler.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        continuation.invokeOnCancellation(f_2(future))
    }

    /** Runs [block] after [timeMillis] unless the returned handle is disposed first. */
    fun g(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        p0_2(scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS))

    companion object {
        @JvmField
        val j = e0_2()
    }
}
