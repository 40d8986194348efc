package unnamed

@JvmField
internal val recoveryEnabled = true

// Returns a placeholder dispatcher carrying the error when recovery is enabled; otherwise rethrows.
internal fun createRecoveredDispatcher(e: Throwable? = null, errorHint: String? = null): hs2 {
    // Because recoveryEnabled is true, a failure returns an hs2 holding the error instead of
    // throwing.
    if (recoveryEnabled) return hs2(e, errorHint)
    throw e ?: missingMainDispatcher()
}

internal fun jk2.isRecoveredException(): Boolean {
    return P() is hs2
}

internal fun missingMainDispatcher(): Nothing {
    throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
}

/**
 * Any Throwable from the factory, errors included, becomes an hs2 carrying that factory's hint.
 */
internal fun tryCreateDispatcher(factory: lk2, factories: List<lk2>): jk2 {
    return try {
        factory.createDispatcher(factories)
    } catch (e: Throwable) {
        createRecoveredDispatcher(e, factory.hintOnError())
    }
}
