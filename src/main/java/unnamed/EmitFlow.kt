package unnamed

/**
 * Created once and shared by every getEmitFunction caller.
 */
private val emitFunc: suspend (z91<Any?>, Any?) -> Unit = z91<Any?>::emit

/**
 * Returns the suspend function reference to `emit`.
 */
fun getEmitFunction(): suspend (z91<Any?>, Any?) -> Unit = emitFunc
