/*
 * Turns a plain Executor into a coroutine dispatcher that also handles delays and timeouts. Blocks
 * run on the executor. If the executor rejects a block, the coroutine's Job is cancelled and the
 * block goes to Dispatchers.IO. Delays and timeouts are scheduled on the executor only when it is
 * a ScheduledExecutorService. Otherwise, or if that scheduling is rejected, they are handed to
 * e0_2.j. Equality and hashing follow the identity of the wrapped executor.
 */
package coroutines

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import coroutines.e0_2
import coroutines.f_2
import coroutines.p0_2
import rd.s3_2

@OptIn(InternalCoroutinesApi::class)
class ExecutorDispatcher(override val executor: Executor) : ExecutorCoroutineDispatcher(), Delay {

  /**
   * Any Throwable from the reflective call is swallowed, so this step can never make construction
   * fail.
   */
  init {
    // Invoke the cached reflective method with true when the executor is a ScheduledThreadPoolExecutor
    try {
      (executor as? ScheduledThreadPoolExecutor)?.let { stpe ->
        qj.b_2.a?.invoke(stpe, true)
      }
    } catch (t: Throwable) {
    }
  }

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    try {
      executor.execute(block)
    } catch (e: RejectedExecutionException) {
      val cancellation = CancellationException("The task was rejected")
      cancellation.initCause(e)
      context.get(Job)?.cancel(cancellation)
      Dispatchers.IO.dispatch(context, block)
    }
  }

  override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
    var future: ScheduledFuture<*>? = null
    val service = executor as? ScheduledExecutorService
    if (service != null) {
      val runnable = s3_2(this, continuation)
      try {
        future = service.schedule(runnable, timeMillis, TimeUnit.MILLISECONDS)
      } catch (e: RejectedExecutionException) {
        val cancellation = CancellationException("The task was rejected")
        cancellation.initCause(e)
        continuation.context.get(Job)?.cancel(cancellation)
      }
    }
    // A future exists only if the executor is a scheduler and accepted the task. It is then
    // wrapped in f_2 for the continuation's cancellation. A non-scheduling executor or a rejected
    // schedule leaves it null, so the delay falls through to e0_2.j.
    if (future != null) {
      continuation.invokeOnCancellation(f_2(future))
      return
    }
    e0_2.j.c(timeMillis, continuation)
  }

  override
  fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
    var future: ScheduledFuture<*>? = null
    val service = executor as? ScheduledExecutorService
    if (service != null) {
      try {
        future = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
      } catch (e: RejectedExecutionException) {
        val cancellation = CancellationException("The task was rejected")
        cancellation.initCause(e)
        context.get(Job)?.cancel(cancellation)
      }
    }
    // Same fallback rule as scheduleResumeAfterDelay: a null future means e0_2.j does the scheduling.
    return if (future != null) p0_2(future) else e0_2.j.g(timeMillis, block, context)
  }

  /**
   * Only an ExecutorService is shut down; a plain Executor is left running.
   */
  override fun close() {
    (executor as? ExecutorService)?.shutdown()
  }

  /**
   * Two dispatchers are equal only when they wrap the very same executor instance, which matches
   * the identity-based hashCode below.
   */
  override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

  override fun hashCode(): Int = System.identityHashCode(executor)

  override fun toString(): String = executor.toString()
}
