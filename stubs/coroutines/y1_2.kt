// Stands in for kotlinx.coroutines' TimeoutCancellationException, whose constructors are internal: the
// timeout message with the coroutine that timed out.
package coroutines

import java.util.concurrent.CancellationException

class y1_2(message: String, @JvmField val coroutine: Any?) : CancellationException(message)
