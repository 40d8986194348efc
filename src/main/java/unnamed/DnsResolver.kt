/*
 * Resolves host names to address lists. The DEFAULT instance uses the platform resolver and
 * rethrows a NullPointerException from it as an UnknownHostException, so callers handle only the
 * declared exception.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {
    /** 将主机名解析为IP列表  */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    companion object {
        @JvmField
        val DEFAULT: DnsResolver = SystemDnsResolver()

        class SystemDnsResolver : DnsResolver {
            override fun lookup(hostname: String): List<InetAddress> {
                try {
                    return InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    val unknownHostException =
                        UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                    unknownHostException.initCause(e)
                    throw unknownHostException
                }
            }
        }
    }
}
