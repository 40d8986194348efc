// Stand-in for TUICore's FileUtil (TUIKit is not served): only the path of a file address is used.
package com.tencent.qcloud.tuicore.util;

import android.net.Uri;

public class FileUtil {
    public static String getRealFilePath(Uri uri) {
        if (uri == null) return null;
        return uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
