package unnamed

/**
 * Union of names from all sources; no sources gives an empty set.
 */
fun Iterable<NameSource>.collectNamesOrNull(): Set<MemberName>? {
    val names = HashSet<MemberName>()
    for (source in this) {
        // One source without known names makes the whole result unknown
        val sourceNames = source.getNames() ?: return null
        names.addAll(sourceNames)
    }
    return names
}
