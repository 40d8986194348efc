/*
 * Registers the fragment's ticketReceiver on its activity for the action built from the package
 * name plus ".ticketUpdate".
 */
package com.rentefen.ticketapp.home

import android.content.IntentFilter

class ReceiverRegisterTask(private val fragment: HomeFragment) {
    fun register() {
        fragment.requireActivity().registerReceiver(
                fragment.ticketReceiver,
                IntentFilter().apply {
                    addAction(fragment.requireActivity().packageName + ".ticketUpdate")
                }
        )
    }
}
