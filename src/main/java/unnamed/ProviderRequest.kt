package unnamed

/**
 * A Stateful that also exposes the MemberName it requests.
 */
interface ProviderRequest : Stateful {
    val request: MemberName
}
