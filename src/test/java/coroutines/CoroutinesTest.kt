/*
 * Tests the project's coroutine helpers with kotlinx.coroutines. The helpers are a named context
 * element, a dispatcher that wraps a Java executor, and a timeout coroutine whose error message
 * can come from the caller's dispatcher. Caller is a bare continuation that stores the result it
 * is resumed with, so a timeout's run() can be called directly and its outcome read back
 * afterwards.
 */
package coroutines

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test

@OptIn(InternalCoroutinesApi::class)
class CoroutinesTest {
    @Test
    fun nameAndExecutorDispatcherWithDelays() = runBlocking {
        // A CoroutineName built with no argument carries the default name checked here, and adding
        // it to the context makes it readable by its key.
        assertEquals("LaunchLoadWeb", (coroutineContext + CoroutineName())[CoroutineName]!!.name)
        // Both kinds are tried, since a plain executor has no scheduling of its own. In both cases
        // the code after delay is expected to resume on the executor's own thread.
        val scheduled = Executors.newScheduledThreadPool(1) { Thread(it, "scheduled") }
        val plain = Executors.newSingleThreadExecutor { Thread(it, "plain") }
        for (executor in listOf(scheduled, plain)) {
            // use() closes the dispatcher, and the check after the loop shows that closing shuts
            // down the wrapped executor.
            ExecutorDispatcher(executor).use {
                val thread = withContext(it) { delay(20); Thread.currentThread().name }
                assertTrue(thread.startsWith(if (executor === plain) "plain" else "scheduled"))
            }
        }
        assertTrue(scheduled.isShutdown && plain.isShutdown)
    }

    @Test
    fun rejectedTaskCancelsTheJob() {
        try {
            // Every submission is rejected, and withContext is expected to fail with a
            // CancellationException carrying this message.
            runBlocking { withContext(ExecutorDispatcher(Executor { throw RejectedExecutionException() })) { } }
            fail()
        } catch (expected: CancellationException) {
            assertEquals("The task was rejected", expected.message)
        }
    }

    private class Caller(override val context: CoroutineContext) : Continuation<Unit> {
        var result: Result<Unit>? = null
        override fun resumeWith(result: Result<Unit>) { this.result = result }
    }

    /**
     * Runs blocks inline and never fires delays. When the caller's dispatcher implements k0_2, the
     * timeout takes its message from f(), as the last assertion shows.
     */
    private class DiagnosedDelay : CoroutineDispatcher(), k0_2 {
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) = Unit
        override fun f() = "too slow"
    }

    @Test
    fun timeoutEndsTheCoroutineWithItsMessage() {
        val caller = Caller(EmptyCoroutineContext)
        val timeout = TimeoutCoroutine<Unit, Unit>(500, caller)
        assertEquals("TimeoutCoroutine(timeMillis=500)", timeout.toString())
        // Calling run() fires the timeout at once, without waiting 500 ms. Caller receives the
        // exception, which names the time and points back to this coroutine.
        timeout.run()
        val error = caller.result!!.exceptionOrNull() as y1_2
        assertEquals("Timed out waiting for 500 ms", error.message)
        assertSame(timeout, error.coroutine)
        val diagnosed = Caller(DiagnosedDelay())
        TimeoutCoroutine<Unit, Unit>(500, diagnosed).run()
        assertEquals("too slow", diagnosed.result!!.exceptionOrNull()!!.message)
    }
}
