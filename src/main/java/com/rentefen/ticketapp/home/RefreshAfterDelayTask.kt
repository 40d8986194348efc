/*
 * Waits 200 ms on the IO dispatcher, then goes back to the caller's context and refreshes without
 * the loading indicator.
 */
package com.rentefen.ticketapp.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshAfterDelayTask(private val fragment: HomeFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DelayTask().run()
        }
        fragment.refreshData(false)
    }
}
