package unnamed

/**
 * Immutable map of tags keyed by their class.
 */
data class Tags private constructor(val tags: Map<Class<*>, Any>) {

    companion object {

        @JvmField
        val EMPTY = Tags(emptyMap())

        /**
         * The private constructor makes this, or EMPTY, the only way to build Tags.
         */
        fun create(tags: Map<Class<*>, Any>): Tags {
            return Tags(CollectionsUtil.immutableCopy(tags))
        }
    }

}
