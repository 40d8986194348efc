/*
 * Declares one operation that builds a Task from a Stateful.
 */
package unnamed

interface Factory {
    fun create(stateful: Stateful): Task
}
