// Stand-in for the Tencent COS SDK's SessionCredentialProvider (the COS SDK is not served): only its STS version names are used.
package com.tencent.qcloud.core.auth;

public class SessionCredentialProvider {
    public enum StsVersion { VERSION_1, VERSION_2 }
}
