/*
 * Walks a list of interceptors. proceed runs the interceptor at index and hands it a copy of this
 * chain pointing at index + 1, so each call to proceed advances one step through the list.
 */
package unnamed

import com.github.panpf.sketch.util.UtilsKt

class RealInterceptorChain constructor(
    val interceptors: List<Interceptor<LoadResult>>,
    val index: Int,
    override val request: LoadRequest,
    override val requestExtras: RequestExtras,
    override val connection: Logger?,
) : Interceptor.Chain<LoadResult> {
    fun copyWithIndex(index: Int): RealInterceptorChain {
        return RealInterceptorChain(interceptors, index, request, requestExtras, connection)
    }

    override suspend fun proceed(): LoadResult {
        UtilsKt.n()
        return interceptors.get(index).intercept(copyWithIndex(index + 1))
    }
}
