// Stands in for kotlinx.coroutines' internal ScopeCoroutine (arguments in the order the code passes
// them): a scope whose completion, or cancellation through y, resumes the caller's continuation once.
package qj

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class s_2<in T>(
    @JvmField val uCont: Continuation<T>,
    @JvmField val e: CoroutineContext
) : Continuation<T> {
    private val completed = AtomicBoolean(false)

    override val context: CoroutineContext
        get() = e

    override fun resumeWith(result: Result<T>) {
        if (completed.compareAndSet(false, true)) {
            uCont.resumeWith(result)
        }
    }

    /** The coroutine's name in its text. */
    open fun R(): String = javaClass.simpleName

    /** Cancels the coroutine: it ends with [cause] unless it has already completed. */
    fun y(cause: Throwable): Boolean {
        val first = !completed.get()
        resumeWith(Result.failure(cause))
        return first
    }

    override fun toString(): String = R()
}
