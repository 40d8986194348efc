/*
 * Supplies ContactAdapter instances whose item clicks are handled by ContactProfileNavigator.
 */
package com.rentefen.ticketapp.ticket

import unnamed.ContactAdapter

object ContactAdapterProvider : () -> ContactAdapter {

    override fun invoke(): ContactAdapter {
        return ContactAdapter(true, onItemClick = ContactProfileNavigator)
    }
}
