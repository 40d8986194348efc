/*
 * Ignores current entirely, so the result depends only on other.
 */
package unnamed

object ValueSelector {
    // 总是取第二个值
    @JvmStatic
    fun select(current: SelectorValue, other: SelectorValue): SelectorValue {
        return other
    }
}
