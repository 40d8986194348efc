// Stand-in for TUIKit TUIContact's BaseIndexPinyinBean (TUIKit is not served): an entry of the
// contacts index, named by getTarget().
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    public abstract String getTarget();
}
