// Stands in for kotlinx.coroutines' internal CoroutineContext.delay: the context's dispatcher when it
// can delay, else null.
package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
object j0_2 {
    fun b(context: CoroutineContext): Any? = context[ContinuationInterceptor] as? Delay
}
