package unnamed

/**
 * Coroutine created with `false` passed to [pn0]; its block is prepared up front
 * and only started from [p0].
 */
class ProducerFlow<T>(
    parentContext: pe0,
    block: suspend ze0.() -> T
) :
    pn0<T>(parentContext, false) {

    private val producerJob = pz1.a(
        block, this, this
    )

    override fun p0() {
        a00.b(producerJob, this)
    }
}
