package unnamed

/**
 * Annotations backed by a fixed list; iteration follows list order.
 */
class AnnotationList(
    private val annotations: List<AnnotationDescriptor>
) : Annotations {

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun toString(): String = annotations.toString()
}
