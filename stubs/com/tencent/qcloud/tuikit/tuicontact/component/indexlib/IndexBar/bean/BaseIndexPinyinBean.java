// Stand-in for TUIKit TUIContact's BaseIndexPinyinBean (TUIKit is not served): an entry of the
// contacts index, named by getTarget(); its pinyin and index letter are filled in by
// IndexBarDataHelperImpl.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexPinyin;
    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexPinyin() { return baseIndexPinyin; }

    public void setBaseIndexPinyin(String pinyin) { baseIndexPinyin = pinyin; }

    public String getBaseIndexTag() { return baseIndexTag; }

    public void setBaseIndexTag(String tag) { baseIndexTag = tag; }

    /** The letter of the group the entry is shown under. */
    public String getSuspensionTag() { return baseIndexTag; }
}
