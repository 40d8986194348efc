/*
 * State owner that exposes its current HolderState and whether it is expanded.
 */
package unnamed

public interface StateHolder : StateOwner {
    public val state: HolderState

    public val isExpanded: Boolean
}
