package unnamed

/**
 * Exposes the given thread as ThreadBase's thread and adds no behaviour.
 */
class ThreadWrapper(override val thread: Thread) : ThreadBase()
