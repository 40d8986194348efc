/*
 * Builds a Model of type T from a StateHandle; T is covariant, so it is only ever produced.
 */
package unnamed

interface Creator<out T : Model> {
    fun create(savedStateHandle: StateHandle): T
}
