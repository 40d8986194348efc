/*
 * Checks that, after sign-in, background work fills the contact and place stores with seed data.
 */
package com.rentefen.ticketapp

import com.rentefen.ticketapp.host.Backend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ContactStore
import unnamed.DataStore

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    @Test
    fun theMainScreensWorkersStoreTheContactsAndPlaces() {
        val host = Backend.signIn()
        // Polls up to 50 times, 100 ms each, until both stores hold entries; null counts as empty.
        repeat(50) { if (ContactStore.contacts().isNullOrEmpty() || DataStore.defaults().isNullOrEmpty()) host.settle(100) }
        assertTrue(ContactStore.contacts().orEmpty().any { it.name == "王强" })
        assertTrue(DataStore.defaults().orEmpty().any { it.placeName == "1栋" })
    }
}
