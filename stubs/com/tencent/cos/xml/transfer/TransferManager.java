// Stand-in for the Tencent COS SDK's TransferManager (the COS SDK is not served): starts uploads of files or content addresses.
package com.tencent.cos.xml.transfer;

import android.content.ContentResolver;
import android.net.Uri;
import com.tencent.cos.xml.CosXmlService;
import java.io.File;
import java.io.FileInputStream;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) { this.service = service; }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        File f = new File(srcPath);
        return new COSXMLUploadTask(service, bucket, cosPath, () -> new FileInputStream(f), f.length());
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return upload(bucket, cosPath, uri.getPath(), uploadId);
        throw new IllegalArgumentException("unsupported address: " + uri);
    }
}
