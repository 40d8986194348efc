package unnamed

object PackageVisibility : Visibility("package", false) {
    override val displayName: String
        get() = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Normalization.PACKAGE

    /**
     * Returns 0 only for this same object, 1 against public, -1 otherwise; never null.
     */
    override fun compareVisibility(visibility: Visibility): Int? {
        if (this === visibility) return 0
        if (Visibilities.Comparison.isPublic(visibility)) {
            return 1
        }
        return -1
    }
}
