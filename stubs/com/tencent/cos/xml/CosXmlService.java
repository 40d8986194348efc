// Stand-in for the Tencent COS SDK's CosXmlService (the COS SDK is not served): object storage for this one device,
// keeping each bucket's objects under the app's files dir (cos/<bucket>/<key>); access needs credentials from the provider.
package com.tencent.cos.xml;

import android.content.Context;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Stores the object and returns its address. */
    public String putObject(String bucket, String key, InputStream in) throws QCloudClientException {
        if (credentialProvider.getCredentials() == null) throw new QCloudClientException("no credentials");
        File out = new File(new File(context.getFilesDir(), "cos/" + bucket), key);
        try {
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new QCloudClientException(e);
        }
        return out.toURI().toString();
    }
}
