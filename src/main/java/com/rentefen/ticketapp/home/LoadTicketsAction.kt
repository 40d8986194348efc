/*
 * Reloads tickets after a ticket operation succeeds, ignores the result, and leaves the statistics
 * alone.
 */
package com.rentefen.ticketapp.home

class LoadTicketsAction(private val fragment: HomeFragment) : () -> Unit {
    fun loadTickets() {
        fragment.homeViewModel.refreshTickets(onResult = EmptyTicketsCallback)
    }

    override fun invoke() = loadTickets()
}
