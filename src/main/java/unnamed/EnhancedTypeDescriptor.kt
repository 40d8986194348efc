package unnamed

/**
 * Marker descriptor: only its presence matters, every member throws when called.
 */
object EnhancedTypeDescriptor: Descriptor {
    /**
     * Returning Nothing lets every getter below use this call as its body.
     */
    fun rejectCall(): Nothing = error("No methods should be called on this descriptor. Only its presence matters")

    override val type: KotlinType
        get() = rejectCall()

    override val origin: Origin
        get() = rejectCall()

    override val arguments: Map<MemberName, ArgumentValue<*>>
        get() = rejectCall()

    /**
     * Does not throw, so the descriptor can still be logged.
     */
    override fun toString(): String {
        return "[EnhancedType]"
    }

}
