/*
 * Builds a main dispatcher from initializers and exposes a load priority and a nullable error
 * hint.
 */
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher

interface StartupInitializer {

    fun createDispatcher(initializers: List<StartupInitializer>): MainCoroutineDispatcher

    val loadPriority: Int

    fun hintOnError(): String?
}
