// Stand-in for TUIKit TUIChat's TUIGroupChatActivity (TUIKit is not served): the group chat screen.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
}
