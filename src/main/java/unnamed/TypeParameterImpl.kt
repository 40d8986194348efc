package unnamed

interface TypeParameterImpl : UpperBoundedType {
    companion object {
        fun render(typeParameter: UpperBoundedType): String = buildString {
            // Invariant and any other variance add no prefix, so only the name is rendered.
            when (typeParameter.resolveOwner()) {
                Variance2.IN -> append("in ")
                Variance2.OUT -> append("out ")

                else -> {}
            }
            append(typeParameter.typeName())
        }
    }
}
