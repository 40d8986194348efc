package unnamed

class KotlinVersionKt constructor(
    versionArray: IntArray,
    val isStrict: Boolean
) : BinaryVersion(*versionArray) {
    /**
     * Versions built from plain numbers are non-strict.
     */
    constructor(vararg numbers: Int) : this(numbers, false)

    override val isCompatible: Boolean
        get() = when {
            // Version 1.0 is never compatible, whatever the strict flag.
            major == 1 && minor == 0 -> false
            isStrict -> isCompatibleWith(ABI_VERSION)
            else -> {
                // Example: with ABI 1.6.0, 1.7.x is accepted but 1.8 and 2.x are not.
                major == ABI_VERSION.major &&
                        minor <= ABI_VERSION.minor + 1
            }
        }

    companion object {
        @JvmField
        public val ABI_VERSION: KotlinVersionKt = KotlinVersionKt(1, 6, 0)

        @JvmField
        val INVALID_VERSION: KotlinVersionKt = KotlinVersionKt()
    }
}
