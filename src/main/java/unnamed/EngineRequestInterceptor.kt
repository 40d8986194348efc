/*
 * Dispatches a request on its runtime type. An mt0 first looks up a value through go.a and returns
 * at once if it holds a decoded result. Otherwise it sets a placeholder, checks the priority and
 * runs a jv0 chain. A df2 runs a tn chain, and an xu0 resolves an HTTP response and wraps its
 * source through qu0. Any other request type throws UnsupportedOperationException.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class EngineRequestInterceptor : yo3 {

    override suspend fun intercept(chain: yo3.a): ft1 {
        val request = chain.b()
        val target = request.E()

        return when (request) {
            is mt0 -> {
                val cacheValue = go.a(request)
                if (cacheValue != null) {
                    val decodeResult = cacheValue.c()
                    if (decodeResult != null) {
                        val drawable = decodeResult.b()
                        // Only o34 drawables are reported through to3.b and logged under this
                        // interceptor's tag before the early return.
                        if (drawable is o34) {
                            val key = request.getKey()
                            to3.b(chain.c(), key)
                            request.C().f().c("EngineRequestInterceptor", key, drawable)
                        }

                        // A hit here skips the placeholder, the priority check and the whole
                        // chain.
                        return gt0.a(decodeResult)
                    }
                }

                // Set the placeholder drawable on the target.
                if (target is rt0) {
                    var placeholder = request.e()?.a(request, null)
                    // The placeholder goes through up3.a only when request.m() equals sp.a(true);
                    // otherwise it is set unchanged, and it may be null.
                    if (placeholder != null && request.m() == sp.a(true)) {
                        placeholder = up3.a(placeholder, request.C(), request.A())
                    }
                    target.d(placeholder)
                }

                val priority = request.o()
                // A priority at or above no3.MEMORY throws oo3 before any work is dispatched.
                if (priority >= no3.MEMORY) {
                    throw oo3(request, priority, request.z())
                }

                // Run the interceptor chain on the request's dispatcher.
                withContext(request.C().g()) {
                    // The new chain starts at index 0 with the same request and chain.c().
                    val interceptor = jv0(request.C().i(), 0, request, chain.c(), null)
                    gt0.a(interceptor.e())
                }
            }

            is df2 -> {
                if (target is jf2) {
                    // Called before switching to the request's dispatcher.
                    target.a()
                }
                val dispatcher = request.C().g()
                withContext(dispatcher) {
                    val interceptor = tn(request.C().c(), 0, request, chain.c(), null)
                    we2.a(interceptor.e())
                }
            }
            is xu0 -> {
                if (target is cv0) {
                    target.a()
                }
                val dispatcher = request.C().g()
                withContext(dispatcher) {
                    val response = request.C().e().h(request)
                    // Only uo1 responses are accepted; any other response throws and names the
                    // request's H() value.
                    if (response !is uo1) {
                        throw IllegalArgumentException("Download only support HTTP and HTTPS uri: ${request.H()}")
                    }
                    val result = response.a()
                    val data = result.dataSource
                    // hr sources go to qu0.a and os0 sources to qu0.b; any other source type
                    // throws.
                    when (data) {
                        is hr -> qu0.a(data.c(), result.b())
                        is os0 -> qu0.b(data.c(), result.b())
                        else -> throw IllegalArgumentException("The unknown source: ${data::class.simpleName}")
                    }
                }
            }

            // The request is unsupported.
            else -> throw UnsupportedOperationException("Unsupported ImageRequest: ${request.javaClass}")
        }
    }

    override fun toString() = "EngineRequestInterceptor"
}
