// Stand-in for the Tencent COS SDK's QCloudCredentialProvider (the COS SDK is not served).
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
    void refresh() throws QCloudClientException;
}
