// Stand-in for the JPush SDK's JPushMessageReceiver (JPush is not served and is native): the
// receiver an app subclasses and declares for the action cn.jpush.android.intent.RECEIVE_MESSAGE;
// the SDK (JPushInterface) sends it the registration, each push that arrives and the opening of
// a push's notification.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if (JPushInterface.KIND_REGISTER.equals(kind)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
            return;
        }
        NotificationMessage message = (NotificationMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        if (message == null) return;
        if (JPushInterface.KIND_ARRIVED.equals(kind)) onNotifyMessageArrived(context, message);
        else if (JPushInterface.KIND_OPENED.equals(kind)) onNotifyMessageOpened(context, message);
    }

    public void onRegister(Context context, String registrationId) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
