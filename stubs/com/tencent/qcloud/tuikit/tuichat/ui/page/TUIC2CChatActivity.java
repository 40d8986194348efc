// Stand-in for TUIKit TUIChat's TUIC2CChatActivity (TUIKit is not served): the one-to-one chat screen.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
}
