// Stand-in for TUIKit TUICore's ITUINotification (TUIKit is not served): a listener of TUICore events.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
