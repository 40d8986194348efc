package unnamed

public interface ClassDescriptor : Stateful {

    public val visibility: Visibility

    public val subtypes: Collection<KeyProvider>

    public val classId: ClassId

    /**
     * Both flags default to false. Implementers override them to mark expect or actual.
     */
    public val isExpect: Boolean
        get() = false

    public val isActual: Boolean
        get() = false

}
