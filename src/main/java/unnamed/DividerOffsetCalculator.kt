package unnamed

interface DividerOffsetCalculator {
    /**
     * Implementations compute one Int offset per item position from layout and options.
     */
    fun getItemOffset(
        layoutInfo: GridLayoutInfo,
        options: ImageOptions,
        rectBounds: com.fondesa.recyclerviewdivider.c,
        position: Int,
    ): Int
}
