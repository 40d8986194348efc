// Stand-in for TUIKit TUIContact's ContactUtils (TUIKit is not served): opens a chat.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

public final class ContactUtils {
    private ContactUtils() {}

    /** chatType 1 opens a one-to-one chat with chatId, 2 the group chatId. */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Bundle param = new Bundle();
        param.putString("chatId", chatId);
        param.putInt("chatType", chatType);
        param.putString("chatName", chatName);
        param.putString("groupType", groupType);
        TUICore.startActivity(chatType == 2 ? "TUIGroupChatActivity" : "TUIC2CChatActivity", param);
    }
}
