package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Told when the push service announces a ticket update; hands on the update's payload.
 */
class TicketReceiver(private val onUpdate: (String?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        onUpdate(intent.getStringExtra("data"))
    }
}
