package unnamed

internal class StubTypeVariable(
    originalTypeVariable: TypeVariableRef,
    isMarkedNullable: Boolean,
    override val constructor: TypeConstructor
) : AbstractStubType(originalTypeVariable, isMarkedNullable) {

    override val memberScope: DescriptorHolder = originalTypeVariable.typeSystem.rootType.memberScope

    /**
     * Builds a new stub with the same variable and constructor, where only nullability changes.
     */
    override fun replaceNullable(newIsMarkedNullable: Boolean): AbstractStubType =
        StubTypeVariable(originalTypeVariable, newIsMarkedNullable, constructor)

    /**
     * Nullable stubs print with a trailing "?".
     */
    override fun toString() = "Stub (BI): $originalTypeVariable${if (isMarkedNullable) "?" else ""}"
}
