/*
 * Reacts to broadcasts by action string. The open-ticket action starts the ticket details
 * activity, passing the received ticketId along.
 */
package com.rentefen.ticketapp.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.rentefen.ticketapp.ticket.TicketDetailsFragmentActivity

class LocalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            when (it.action) {
                "com.rentefen.ticketapp.refreshtickets" -> {
                }
                "com.rentefen.ticketapp.openticket" -> {
                    // With no ticketId extra, the receiver returns without starting anything.
                    val ticketId = it.getStringExtra("ticketId") ?: return
                    context?.run {
                        val intent = Intent(this, TicketDetailsFragmentActivity::class.java).apply {
                            // Needed because a receiver's context is not an activity, and starting
                            // an activity from such a context requires a new task.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("ticketId", ticketId)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
