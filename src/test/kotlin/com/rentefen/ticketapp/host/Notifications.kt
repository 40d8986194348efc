package com.rentefen.ticketapp.host

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.robolectric.Shadows.shadowOf

/** The notifications on show, newest first, as "title: text". */
fun Host.notifications(): List<String> = shown().map { "${it.title()}: ${it.text()}" }

/** Opens the newest notification whose title or text holds text (the newest of all when blank), as a tap in the shade does. */
fun Host.openNotification(text: String) {
    val n = shown().firstOrNull { text.isBlank() || it.title().contains(text) || it.text().contains(text) }
        ?: error("no notification showing \"$text\"")
    val pending = shadowOf(n.contentIntent)
    // the activities of a pending intent start in their order, the parents first
    if (pending.isActivityIntent) pending.savedIntents.forEach { app.startActivity(Intent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); settle() }
    else n.contentIntent.send().also { settle() }
}

private fun Host.shown(): List<Notification> =
    shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.sortedByDescending { it.`when` }

private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""

private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
