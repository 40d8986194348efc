package unnamed

abstract class DelegatingType(override val delegate: ResolvedType) : BaseType() {
    open override fun makeNullable(nullable: Boolean): UnwrappedType = withNullability(nullable)

    override fun withNullability(nullable: Boolean): ResolvedType {
        // When the nullability already matches, this instance is returned unchanged.
        if (nullable == isMarkedNullable) return this

        // This type's annotations are reapplied on the delegate's result.
        return delegate.withNullability(nullable).withAnnotations(annotations)
    }

    override fun withAnnotations(newAnnotations: Annotations): ResolvedType = replaceAnnotations(newAnnotations)

    /**
     * The check is by identity, so an equal but distinct Annotations object still gets a new
     * wrapper.
     */
    open override fun replaceAnnotations(newAnnotations: Annotations): DelegatingType =
        if (newAnnotations !== annotations)
            AnnotatedDelegatingType(this, newAnnotations)
        else
            this
}
