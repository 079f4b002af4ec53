// Stand-in for kotlinx.coroutines' SafeCollector (R8 copy): emits to its collector only while unreleased, active and in the collecting job.
package r8

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

class l_2(@JvmField val collector: q8.e_2, @JvmField val collectContext: CoroutineContext) : q8.e_2 {
    @JvmField var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow emission after the collector was released" }
        val context = currentCoroutineContext()
        context.ensureActive()
        check(context[Job] === collectContext[Job]) { "Flow invariant is violated: emission from another coroutine" }
        collector.emit(value)
    }

    /** Releases the collector: later emissions fail. */
    fun m() {
        released = true
    }
}
