// Stands in for kotlinx.coroutines' internal DelayWithTimeoutDiagnostics: a delay that words its own
// timeout message (null for the default one).
package coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
interface k0_2 : Delay {
    fun f(): String?
}
