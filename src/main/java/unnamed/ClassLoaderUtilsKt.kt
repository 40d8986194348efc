/*
 * Looks up a class by name without initializing it, giving null when absent.
 */
package unnamed

internal fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
    try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
