/*
 * Builds an HTTP/1.1 request line from the method, the request target and the version. The target
 * is the full URL only for plain HTTP sent through an HTTP proxy; otherwise it is the path plus
 * query, as in GET /a/b?x=1 HTTP/1.1.
 */
package unnamed

import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.Request

object RequestLineFormatter {

    fun formatRequestLine(request: Request, proxyType: Proxy.Type): String = buildString {
                append(request.method)
                append(' ')
                if (useAbsoluteForm(request, proxyType)) {
                    append(request.url)
                } else {
                    append(requestPath(request.url))
                }
                append(" HTTP/1.1")
            }

    private fun useAbsoluteForm(request: Request, proxyType: Proxy.Type): Boolean = !request.isHttps && proxyType == Proxy.Type.HTTP

    /**
     * Both parts stay in encoded form, and only a null query drops the question mark.
     */
    fun requestPath(url: HttpUrl): String = url.encodedPath.let {
                val encodedQuery = url.encodedQuery
                if (encodedQuery != null) "$it?$encodedQuery" else it
            }
}
