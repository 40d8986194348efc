package unnamed

/**
 * enabled starts false in every subclass; the handler added below starts null.
 */
sealed class FlagHolder {
    var enabled: Boolean = false

    class FlagHolderWithHandler : FlagHolder() {
        var handler: KotlinTypeRefiner? = null
    }
}
