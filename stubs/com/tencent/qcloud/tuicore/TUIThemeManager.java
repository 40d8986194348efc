// Stand-in for TUIKit's TUIThemeManager (TUIKit is not served): resolves a theme attribute.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.TypedValue;

public final class TUIThemeManager {
    private TUIThemeManager() {}

    /** The resource the context's theme gives the attribute, 0 when it gives none. */
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attrId, value, true) ? value.resourceId : 0;
    }
}
