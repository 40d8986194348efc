package unnamed

/**
 * Represents a collection of annotations.
 */
interface Annotations : Iterable<yd> {
    val isEmpty: Boolean

    fun findAnnotation(fqName: hc1): yd? =
        firstOrNull { it.f() == fqName }

    companion object Default {

        val EMPTY: Annotations = object : Annotations {
            override fun iterator(): Iterator<yd> = emptyList<yd>().iterator()
            override val isEmpty: Boolean get() = true
            override fun findAnnotation(fqName: hc1): Nothing? = null
            override fun toString() = "EMPTY"
        }


        fun create(annotations: List<yd>): Annotations =
            if (annotations.isEmpty()) EMPTY else ie(annotations)
    }

    fun hasAnnotation(fqName: hc1): Boolean = findAnnotation(fqName) != null
}
