package com.rentefen.ticketapp.jpush

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson

/**
 * Where the push SDK hands the pushes: a ticket push makes the home inbox ("<package>.ticketUpdate")
 * and the notification list ("<package>.messageUpdate") reload; opening its notification opens the
 * ticket (the local "com.rentefen.ticketapp.openticket" that LocalReceiver handles).
 */
class PushMessageReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        for (action in listOf(".ticketUpdate", ".messageUpdate")) {
            context.sendBroadcast(Intent(context.packageName + action).setPackage(context.packageName)
                .putExtra("data", message.notificationExtras))
        }
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        val push = runCatching { Gson().fromJson(message.notificationExtras, PushEntity::class.java) }.getOrNull()
        val ticketId = push?.push_after_id ?: return
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("com.rentefen.ticketapp.openticket").putExtra("ticketId", ticketId))
    }
}
