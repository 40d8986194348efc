package unnamed

/**
 * allowsInPosition and superpositionFactor are plain constructor parameters and are not kept as properties.
 */
internal enum class Variance(val label: String, allowsInPosition: Boolean, val allowsOutPosition: Boolean, superpositionFactor: Int) {
    INVARIANT("", true, true, 0),
    IN_VARIANCE("in", true, false, -1),
    OUT_VARIANCE("out", false, true, 1);

    /**
     * Gives the keyword, which is empty for INVARIANT.
     */
    override fun toString() = label
}
