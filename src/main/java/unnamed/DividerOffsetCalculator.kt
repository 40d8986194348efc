package unnamed

import com.fondesa.recyclerviewdivider.Side

interface DividerOffsetCalculator {
    /**
     * Implementations compute one Int offset per item position from layout and divider.
     */
    fun getItemOffset(
        layoutInfo: GridLayoutInfo,
        divider: DividerInfo,
        side: Side,
        position: Int,
    ): Int
}
