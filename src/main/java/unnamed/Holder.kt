package unnamed

interface Holder {
    /**
     * Takes no arguments, so the spec must come from the implementer's own state.
     */
    fun getLayoutSpec(): ImageOptions2;
}
