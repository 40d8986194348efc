package unnamed

object ProtectedStaticModifier : Visibility("protected_static", true) {
    override val displayName: String
        get() = "protected/*protected static*/"
    /**
     * Treated as plain protected. The display name keeps static only as an inline comment.
     */
    override fun normalize(): Visibility = StandardVisibilities.ProtectedVisibility
}
