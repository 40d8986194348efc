/*
 * Turns the JSON reply of the credential request into the SDK's session credentials. The three key
 * fields come from a credentials object, and the time window comes from its siblings startTime and
 * expiredTime.
 */
package com.rentefen.ticketapp.basic.oss

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudAuthenticationException
import com.tencent.qcloud.core.common.QCloudClientException

/**
 * Reads the temporary key from the credential reply (the reply's data, or the reply itself).
 */
object CredentialParser {
    /**
     * Both reply formats are read the same way, so this only delegates.
     */
    @Throws(QCloudClientException::class)
    fun parseV1(response: String?): SessionQCloudCredentials = parseV2(response)

    @Throws(QCloudClientException::class)
    fun parseV2(response: String?): SessionQCloudCredentials {
        try {
            // A null reply parses as empty text, which is not an object, so it ends in the catch
            // below.
            var json = JsonParser.parseString(response ?: "").asJsonObject
            // Unwraps a reply of the form {"data":{...}}; a reply without an object-valued data
            // field is read at top level.
            if (json.has("data") && json.get("data").isJsonObject) json = json.getAsJsonObject("data")
            val credentials: JsonObject = json.getAsJsonObject("credentials")
            return SessionQCloudCredentials(
                credentials.get("tmpSecretId").asString,
                credentials.get("tmpSecretKey").asString,
                credentials.get("sessionToken").asString,
                json.get("startTime").asLong,
                json.get("expiredTime").asLong,
            )
        } catch (e: Exception) {
            // Any parse failure, missing field or wrong type becomes the SDK's client exception,
            // which wraps an authentication exception.
            throw QCloudClientException(QCloudAuthenticationException("bad credential reply: $response"))
        }
    }
}
