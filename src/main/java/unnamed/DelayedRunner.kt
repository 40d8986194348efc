package unnamed

interface DelayedRunner {
    /**
     * Hands completion to callback once millis have passed.
     */
    fun delay(millis: Long, callback: ResumeCallback<Unit>)
}
