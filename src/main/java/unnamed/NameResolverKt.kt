package unnamed

fun NameResolver.getClassIdAt(index: Int): ClassId =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

/**
 * The member kind is inferred from the first character of the resolved string.
 */
fun NameResolver.getNameAt(index: Int): MemberName =
    MemberName.guessByFirstCharacter(getString(index))
