package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Created once and shared by every getEmitFunction caller.
 */
private val emitFunc: suspend (FlowCollector<Any?>, Any?) -> Unit = FlowCollector<Any?>::emit

/**
 * Returns the suspend function reference to `emit`.
 */
fun getEmitFunction(): suspend (FlowCollector<Any?>, Any?) -> Unit = emitFunc
