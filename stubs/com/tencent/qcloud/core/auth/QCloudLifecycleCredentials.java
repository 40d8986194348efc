// Stand-in for the Tencent COS SDK's QCloudLifecycleCredentials (the COS SDK is not served).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();
    boolean isValid();
}
