// Stand-in for the Tencent COS SDK's TransferState (the COS SDK is not served).
package com.tencent.cos.xml.transfer;

public enum TransferState { WAITING, IN_PROGRESS, COMPLETED, FAILED, UNKNOWN }
