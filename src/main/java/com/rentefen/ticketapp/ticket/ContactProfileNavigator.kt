/*
 * Opens ProfileActivity for a clicked contact, passing its userId and name as extras. Contacts
 * without a userId are ignored, and the list position is not used.
 */
package com.rentefen.ticketapp.ticket

import com.rentefen.ticketapp.im.Contact
import android.content.Intent
import com.rentefen.ticketapp.App
import com.rentefen.ticketapp.im.ProfileActivity

object ContactProfileNavigator : (Contact, Int) -> Unit {

    private fun navigateToProfile(contact: Contact, position: Int) {
        val userId = contact.userId

        if (userId != null) {
            // The activity is started from App.instance rather than from an activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed; without it, Android refuses to start the activity.
            App.instance.startActivity(Intent(App.instance, ProfileActivity::class.java) //前往联系人
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("userId", userId)
                .putExtra("staffName", contact.name))
        }
    }

    override fun invoke(p1: Contact, p2: Int) {
        navigateToProfile(p1, p2)
    }
}
