package unnamed

internal class LazyAnnotationDescriptor(
    annotation: AnnotationSource?,
    c: ResolverContext,
) : BaseAnnotationDescriptor(c, annotation, KnownNames.Annotations.deprecated) {

    /**
     * Built once on first access. It always holds just the fixed message.
     */
    override val allValueArguments: Map<ArgumentName, ConstantArgument<*>> by c.storageManager.createLazyValue {
        mapOf(JavaAnnotationNames.deprecatedMessage to StringArgument("Deprecated in Java"))
    }
}
