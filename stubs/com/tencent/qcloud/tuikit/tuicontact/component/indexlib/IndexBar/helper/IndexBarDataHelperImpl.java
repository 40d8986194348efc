// Stand-in for TUIKit TUIContact's IndexBarDataHelperImpl (TUIKit is not served): gives each entry
// the pinyin of its name and an index letter (A-Z, else #) and sorts the entries by them.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.helper;

import android.icu.text.Transliterator;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBarDataHelperImpl {
    private static Transliterator toLatin;

    private static String pinyinOf(String s) {
        try {
            if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            return toLatin.transliterate(s).replace(" ", "").toUpperCase(Locale.ROOT);
        } catch (RuntimeException e) {
            return s.toUpperCase(Locale.ROOT);
        }
    }

    public IndexBarDataHelperImpl convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return this;
        for (BaseIndexPinyinBean bean : datas) {
            String target = bean.getTarget() == null ? "" : bean.getTarget().trim();
            String pinyin = pinyinOf(target);
            bean.setBaseIndexPinyin(pinyin);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        return this;
    }

    /** Fills in the index of every entry, then sorts by letter (# last) and pinyin. */
    public IndexBarDataHelperImpl sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) return this;
        convert(datas);
        Collections.sort(datas, (a, b) -> {
            boolean ha = "#".equals(a.getBaseIndexTag()), hb = "#".equals(b.getBaseIndexTag());
            if (ha != hb) return ha ? 1 : -1;
            return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
        return this;
    }
}
