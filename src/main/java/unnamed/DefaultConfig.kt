/*
 * Supplies fixed default shimmer settings; open so subclasses can override single values.
 */
package unnamed

open class DefaultConfig : ShimmerConfig {
    override val isEnabled: Boolean get() = true
    override val delayMillis: Long get() = 250
    override val threshold: Float get() = 0.16f
    override val retryCount: Int get() = 0
}
