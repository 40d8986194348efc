package unnamed

/**
 * Divider visibility rule that decides per-position whether each of the position groups should
 * have dividers.
 */
internal class DividerVisibilityRule(
    private val firstVisible: Boolean,
    private val middleVisible: Boolean,
    private val lastVisible: Boolean,
) : VisibilityProvider {
    override fun isDividerVisible(
        grid: GridLayoutInfo,
        divider: DividerInfo,
    ) =
        when {
            divider.isFirst -> firstVisible
            divider.isMiddle -> middleVisible
            divider.isLast -> lastVisible
            else -> true
        }
}
