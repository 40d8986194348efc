package unnamed

abstract class Visibility(val name: String, val isPublicApi: Boolean) {
    open val displayName: String get() = name

    open fun compareVisibility(visibility: Visibility): Int? = Visibilities.Comparison.compare(this, visibility)

    open fun normalize(): Visibility = this

    /**
     * Final, so subclasses change the printed text only through displayName.
     */
    final override fun toString(): String = displayName
}
