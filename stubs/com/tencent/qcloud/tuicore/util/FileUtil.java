// Stand-in for TUIKit TUICore's FileUtil (TUIKit is not served): the file path of a Uri.
package com.tencent.qcloud.tuicore.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.qcloud.tuicore.TUILogin;

public final class FileUtil {
    private FileUtil() {}

    /** A file Uri or a bare path gives its path; a content Uri the DATA column of its row, or null. */
    public static String getRealFilePath(Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) && TUILogin.getAppContext() != null) {
            try (Cursor c = TUILogin.getAppContext().getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst()) return c.getString(0);
            }
        }
        return null;
    }
}
