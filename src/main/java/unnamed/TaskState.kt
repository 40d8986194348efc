/*
 * Four task states, with no attached data or behavior.
 */
package unnamed

enum class TaskState{ Ready, NotReady, Done, Failed}
