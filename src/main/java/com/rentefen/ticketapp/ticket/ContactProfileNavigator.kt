package com.rentefen.ticketapp.ticket

import com.rentefen.ticketapp.im.Contact
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Item-click handler for contact lists; the position is ignored.
 */
object ContactProfileNavigator : (Contact, Int) -> Unit {

    private fun navigateToProfile(contact: Contact, position: Int) {
        val userId = contact.userId

        // Contacts without a userId open nothing.
        if (userId != null) {
            ARouter.getInstance().build("/ticket/profile_page") //前往联系人
                .withString("userId", userId)
                .withString("staffName", contact.name)
                .navigation()
        }
    }

    override fun invoke(p1: Contact, p2: Int) {
        navigateToProfile(p1, p2)
    }
}
