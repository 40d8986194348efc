// Stand-in for TUIKit TUIChat's TUIChatService (TUIKit is not served): the application context and
// the table of custom message types (business id -> message bean and its chat-bubble holder).
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

import java.util.HashMap;
import java.util.Map;

public final class TUIChatService {
    private static final String PKG = "com.tencent.qcloud.tuikit.tuichat.";
    private static final Map<String, String[]> customMessages = new HashMap<>();

    static {
        customMessages.put("ticket_link", new String[]{PKG + "bean.message.TicketMessageBean", PKG + "ui.view.message.viewholder.TicketMessageHolder"});
        customMessages.put("name_card_link", new String[]{PKG + "bean.message.NameCardMessageBean", PKG + "ui.view.message.viewholder.NameCardMessageHolder"});
    }

    private TUIChatService() {}

    public static Context getAppContext() { return TUILogin.getAppContext(); }

    /** The message bean class of a custom message's business id, or null. */
    public static Class<?> getMessageBeanClass(String businessID) { return classOf(businessID, 0); }

    /** The chat-bubble holder class of a custom message's business id, or null. */
    public static Class<?> getMessageHolderClass(String businessID) { return classOf(businessID, 1); }

    private static Class<?> classOf(String businessID, int i) {
        String[] names = businessID == null ? null : customMessages.get(businessID);
        if (names == null) return null;
        try {
            return Class.forName(names[i]);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
