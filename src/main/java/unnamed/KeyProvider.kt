package unnamed

/**
 * Supplies a MemberName key; what it identifies is up to implementers.
 */
interface KeyProvider {
    fun getKey(): MemberName
}
