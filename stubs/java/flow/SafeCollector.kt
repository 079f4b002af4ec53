// Stand-in for kotlinx.coroutines' SafeCollector (internal in the served jar): emits to its collector only while unreleased, active and in the collecting job.
package flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class SafeCollector(@JvmField val collector: FlowCollector<Any?>, @JvmField val collectContext: CoroutineContext) : FlowCollector<Any?> {
    @JvmField var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow emission after the collector was released" }
        val context = currentCoroutineContext()
        context.ensureActive()
        check(context[Job] === collectContext[Job]) { "Flow invariant is violated: emission from another coroutine" }
        collector.emit(value)
    }

    /** Releases the collector: later emissions fail. */
    fun release() {
        released = true
    }
}
