package unnamed

interface MemberScope {
    /**
     * A scope with no members: every name set is empty and every lookup returns null or an empty
     * list.
     */
    object EmptyMemberScope : MemberScope {
        override fun getFunctionNames(): Set<MemberName> = setOf()

        override fun getVariableNames(): Set<MemberName> = setOf()

        override fun getClassifierNames(): Set<MemberName>? = setOf()

        override fun getContributedFunctions(
            name: MemberName
        ): Collection<FunctionDescriptor2> = listOf()

        override fun getContributedVariable(name: MemberName): StateHolder? = null

        override fun getContributedClassifier(name: MemberName): Request? = null
    }

    /**
     * Nullable, unlike the other name sets, though the empty scope returns an empty set.
     */
    fun getClassifierNames(): Set<MemberName>?

    fun getContributedVariable(name: MemberName): StateHolder?

    fun getContributedClassifier(name: MemberName): Request?

    fun getContributedFunctions(name: MemberName): Collection<FunctionDescriptor2>

    fun getFunctionNames(): Set<MemberName>

    fun getVariableNames(): Set<MemberName>
}
