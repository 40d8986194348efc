package unnamed

class ValueSubject<T>(initial: StateOwner) : CompletableState(true), CompletableValue<T> {

    init {
        attachParent(initial)
    }

    /**
     * Always reports done, whether or not a value was stored.
     */
    override fun isDone(): Boolean = true

    override fun onSuccess(value: T): Boolean {
        return tryComplete(value)
    }

    override fun onFailure(exception: Throwable): Boolean {
        // Failures are wrapped in FailureValue and go through the same tryComplete path.
        return tryComplete(FailureValue(exception))
    }
}
