// Stands in for kotlinx.coroutines' internal REMOVE_FUTURE_ON_CANCEL: the reflective
// ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, or null where it is missing.
package qj

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

object b_2 {
    @JvmField
    val a: Method? = try {
        ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
    } catch (e: Throwable) {
        null
    }
}
