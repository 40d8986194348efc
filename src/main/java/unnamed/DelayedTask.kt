package unnamed

abstract class DelayedTask(
    var delay: Long,
    var handler: TaskMode
) : Runnable {
    /**
     * The no-arg form starts with zero delay and the default task mode.
     */
    constructor() : this(0L, TaskModes.DEFAULT)
}
