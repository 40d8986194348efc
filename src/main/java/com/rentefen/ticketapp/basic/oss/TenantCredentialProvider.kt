/*
 * Supplies temporary storage credentials when the SDK calls fetchNewCredentials. It runs the
 * configured HTTP request and parses the body into session credentials. On a 401 it posts a signed
 * token refresh for the tenant, saves the returned user, puts the new token on the original
 * request and retries it once. Every failure shows a network toast, calls failCallback and
 * surfaces as QCloudClientException.
 */
package com.rentefen.ticketapp.basic.oss

import com.rentefen.ticketapp.user.login.User
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionCredentialProvider
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudAuthenticationException
import com.tencent.qcloud.core.common.QCloudClientException
import com.tencent.qcloud.core.http.HttpRequest
import com.tencent.qcloud.core.http.HttpResult
import com.tencent.qcloud.core.http.QCloudHttpClient
import com.tencent.qcloud.core.http.RequestBodySerializer
import java.util.HashMap
import unnamed.ApiConfig
import unnamed.AppSecrets
import unnamed.DebugLog
import unnamed.HashUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import unnamed.ParamBuilder
import unnamed.SignatureUtils
import unnamed.ToastHelper
import unnamed.UserPreferences

/**
 *  临时密钥获取类, token 过期(401)时先刷新 token 再重新请求
 */
open class TenantCredentialProvider(
    private val tenantId: String,
    private var request: HttpRequest<String>?,
    private var stsVersion: SessionCredentialProvider.StsVersion = SessionCredentialProvider.StsVersion.VERSION_2,
    private var failCallback: (String) -> Unit,

) : BasicLifecycleCredentialProvider() {

    // 以请求对象方式获取临时密钥凭证
    private var requestBuilder: HttpRequest.Builder<String>? = null
    /**
     * One Gson instance serializes the refresh body and reads the refreshed user.
     */
    private val gson: Gson = Gson()

    /**
     * This runs after the constructor assignments, so stsVersion is VERSION_2 whatever was passed.
     */
    init {
        this.stsVersion = SessionCredentialProvider.StsVersion.VERSION_2
    }

    /**
     * Builder overload that builds the request, where a null builder throws through the !!
     * operator.
     */
    protected fun buildRequest(builder: HttpRequest.Builder<String>?): HttpRequest<String> {
        return builder!!.build()
    }

    @Throws(QCloudClientException::class)
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        // The constructor request is used first and passes through the identity overload, with
        // requestBuilder as the fallback.
        val httpRequest = request?.let { buildRequest(it) } ?: requestBuilder?.let {
            buildRequest(it)
        }
        // This check is outside the try, so it shows the toast and calls the callback itself.
        if (httpRequest == null) {
            ToastHelper.show("网络连接失败，请检查网络")
            failCallback.invoke("please pass http request object for fetching")
            throw QCloudClientException(QCloudAuthenticationException("please pass http request object for fetching"))
        }
        // The catch below also takes the QCloudClientExceptions thrown here, so each failure gets
        // one toast and one callback and is wrapped again.
        try {
            val httpResult: HttpResult<String> =
                QCloudHttpClient.getDefault()
                    .resolveRequest(httpRequest)
                    .executeNow()
            DebugLog.log(httpResult.toString())
            if (httpResult.isSuccessful) {
                return parseServerResponse(httpResult.content())
            } else {
                // Only a 401 starts the refresh, while any other status reaches the throw after
                // this block.
                if (httpResult.code() == 401) {
                    //执行token过期, 刷新的逻辑
                    val nonce = ParamBuilder.nonce(10)
                    // The expire header comes from hashing the fresh nonce with the app secret
                    // key.
                    val expire = HashUtils.hash(nonce, AppSecrets.secretKey())
                    // With no stored token, the !! throws and the catch reports it.
                    val token = UserPreferences.token!!
                    // The signature covers the refresh path, the nonce and the current token.
                    val sign = SignatureUtils.sign("app-login/refreshToken", nonce, token)
                    val map = HashMap<String,String?>()
                    map["tenantId"] = tenantId
                    // The only body parameter is tenantId, which is built into a query string and
                    // then written out by Gson.
                    val param = SignatureUtils.buildQuery(map)
                    val request = buildRequest(
                        HttpRequest.Builder<String>()
                            .scheme(ApiConfig.scheme)
                            .host(ApiConfig.host)
                            .path("app-login/refreshToken")
                            .addHeader("expire", expire)
                            .addHeader("token", token)
                            .addHeader("sign", sign!!.lowercase())
                            .body(RequestBodySerializer.string("application/json", gson.toJson(param)))
                            .method("POST")
                            .build()
                    )
                    val result = QCloudHttpClient.getDefault()
                        .resolveRequest(request)
                        .executeNow()
                    // The refreshed User is read from the data field of the reply.
                    val user = if (result.isSuccessful) {
                        gson.fromJson(JsonParser.parseString(result.content()).asJsonObject.get("data"), User::class.java)
                    } else {
                        throw QCloudClientException("fetch new credentials error ", QCloudAuthenticationException(
                            result.asException().message))
                    }
                    //存储user
                    UserPreferences.saveUser(user)
                    //执行原有请求
                    this.request!!.removeHeader("token")
                    // this.request is the constructor request, not the local refresh request. The
                    // old token header is removed first so only the new token is sent. A null
                    // constructor request throws here and is reported by the catch.
                    this.request!!.addHeader("token", user.token)
                    val retryResult = QCloudHttpClient.getDefault()
                        .resolveRequest(buildRequest(this.request))
                        .executeNow()
                    // The retry runs once, and a second failure throws without another refresh.
                    return if (retryResult.isSuccessful) {
                        parseServerResponse(retryResult.content())
                    } else {
                        throw QCloudClientException("fetch new credentials error ", QCloudAuthenticationException(
                            retryResult.asException().message))
                    }
                }
                throw QCloudClientException("fetch new credentials error ", QCloudAuthenticationException(
                    httpResult.asException().message))
            }
        } catch (e: Exception) {
            DebugLog.error("QCloudServiceException", "$e")
            ToastHelper.show("网络连接失败，请检查网络")
            failCallback.invoke(e.toString())
            throw QCloudClientException("fetch new credentials error ", QCloudAuthenticationException(e.message))
        }
    }

    @Throws(QCloudClientException::class)
    protected fun parseServerResponse(response: String?): SessionQCloudCredentials {
        // Any version other than VERSION_2 uses the V1 parser.
        return if (stsVersion == SessionCredentialProvider.StsVersion.VERSION_2) {
            CredentialParser.parseV2(response)
        } else {
            CredentialParser.parseV1(response)
        }
    }

    /**
     * Identity overload that returns the request unchanged, so passing a built request never
     * rebuilds it.
     */
    protected fun buildRequest(request: HttpRequest<String>?): HttpRequest<String>? {
        return request
    }


}
