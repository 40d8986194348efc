/*
 * Wraps a name in a typed token whose string form is that name.
 */
package unnamed

class NamedToken<T>(val name: String) {
    override fun toString(): String {
        return name
    }
}
