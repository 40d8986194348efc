// Stand-in for TUIKit TUIChat's ChatMessageParser (TUIKit is not served): turns a V2TIMMessage into
// the bean the chat shows; custom messages by the business id in their JSON payload.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.nio.charset.StandardCharsets;

public final class ChatMessageParser {
    private ChatMessageParser() {}

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            Class<?> cls = TUIChatService.getMessageBeanClass(businessIdOf(message));
            try {
                if (cls != null) bean = (TUIMessageBean) cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                bean = null;
            }
        }
        // Only text and custom elements get their own beans here, so image, sound, video, file and
        // the other element types all fall to CustomMessageBean, unlike TUIKit, which parses each
        // of those types into a bean of its own.
        if (bean == null) bean = new CustomMessageBean();
        bean.setCommonAttribute(message);
        try {
            bean.onProcessMessage(message);
        } catch (RuntimeException e) {
            CustomMessageBean plain = new CustomMessageBean();
            plain.setCommonAttribute(message);
            return plain;
        }
        return bean;
    }

    /** The businessID of a custom message's JSON payload, or null. */
    public static String businessIdOf(V2TIMMessage message) {
        if (message == null || message.getCustomElem() == null || message.getCustomElem().getData() == null) return null;
        try {
            JsonElement e = JsonParser.parseString(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            return o != null && o.has("businessID") ? o.get("businessID").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The sender's name, or their id when they have none. */
    public static String getDisplayName(V2TIMMessage message) {
        if (message == null) return "";
        String n = message.getNickName();
        return n == null || n.isEmpty() ? message.getSender() : n;
    }

    public static String getDisplayString(V2TIMMessage message) {
        TUIMessageBean bean = parseMessage(message);
        return bean == null ? "" : bean.onGetDisplayString();
    }
}
