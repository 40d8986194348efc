package unnamed

/**
 * Holds DelayedTask entries, with all queue behaviour coming from LockFreeQueue.
 */
class TaskQueue : LockFreeQueue<DelayedTask>(false)
