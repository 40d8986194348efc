/*
 * Loads two native libraries on first use of the companion, then exposes two native functions: a
 * string getter and a Context-based check.
 */
package com.rentefen.safety.encode

import android.content.Context
import androidx.annotation.Keep

@Keep
class EncodeUtil {
    companion object{
        init {
            System.loadLibrary("crypto")
            System.loadLibrary("encryption")
        }
        external fun getAnTicket(): String
        external fun verifyApkSignHash1(context: Context): Boolean
    }
}
