/*
 * Runs after a reassign: reloads tickets, ignoring the result, and also reloads the statistics
 * shown in the tab titles.
 */
package com.rentefen.ticketapp.home

class ReloadTicketsAction(private val fragment: HomeFragment) : () -> Unit {
    fun reloadTickets() {
        fragment.homeViewModel.refreshTickets(onResult = EmptyTicketsCallback)
        fragment.homeViewModel.loadStatistics()
    }

    override fun invoke() = reloadTickets()
}
