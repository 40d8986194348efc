package unnamed

import okhttp3.Address

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * The route of a connection: its [address], its [proxy] and its [socketAddress].
 */
class Route(
        val address: Address, val proxy: Proxy,
        /**
         * Returns the socket address for this route.
         */
        val socketAddress: InetSocketAddress)  {

    /**
     * Returns true if the address's optional setting is present and [proxy] is an HTTP proxy.
     */
    fun hasHttpProxy(): Boolean {
        return address.k() != null && proxy.type() == Proxy.Type.HTTP
    }

    /**
     * Two routes are equal only when address, proxy and socket address all match; hashCode must
     * combine the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is Route
                && other.address == address
                && other.proxy == proxy
                && other.socketAddress == socketAddress
    }

    /**
     * Hashes exactly the fields compared in equals, so equal routes always land in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "Route{$socketAddress}"
    }
}
