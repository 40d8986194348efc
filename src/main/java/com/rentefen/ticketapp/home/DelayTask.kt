/*
 * Suspends the calling coroutine for 200 milliseconds without blocking its thread.
 */
package com.rentefen.ticketapp.home

class DelayTask {
    suspend fun run() {
        kotlinx.coroutines.delay(200)
    }
}
