// Stand-in for the Tencent COS SDK's TransferConfig (the COS SDK is not served): no options are used.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() { return new TransferConfig(); }
    }
}
