/*
 * Keeps the logged-in user's session in the "User_Info" key-value store. saveUser writes the user
 * as JSON plus its token, IM signature, block id and expiry under separate keys, and the getters
 * read them back. Login state is judged only by a non-empty token, and clear wipes this store and
 * UserCache together.
 */
package unnamed

import android.text.TextUtils
import com.rentefen.ticketapp.user.OssResp
import com.rentefen.ticketapp.user.login.User

object UserPreferences : KeyValueStore("User_Info") {
    fun getCurrentUser(): User? = user

    @JvmField
    val gson: JsonConverter = JsonConverter()

    val instance: UserPreferences
        get() = this

    @JvmStatic
    val token: String
        get() = getStringValue("user_token")

    @JvmStatic
    val user: User?
        get() = gson.fromJson(getUserInfoJson(), User::class.java)

    fun getBlockId(): String {
        return getString("user_block_id", "")!!
    }

    val imToken: String
        get() = getStringValue("user_im_token")

    val ossResp: OssResp
        get() {
            val region = getStringValue("oss_region")
            val bucket = getStringValue("oss_bucket")
            // If either part is missing, both are returned blank, so a caller never gets a
            // half-filled OssResp.
            if (TextUtils.isEmpty(region) || TextUtils.isEmpty(bucket)) {
                LogUtils.warn("oss 信息为空")
                return OssResp("", "")
            }
            return OssResp(region, bucket)
        }

    fun getUserInfoJson(): String {
        return getString("user_info", "{}") ?: ""
    }

    fun isLoggedIn(): Boolean {
        val token: String = this.token
        return !TextUtils.isEmpty(token)
    }

    fun clear() {
        clearAll()
        UserCache.clear()
    }

    fun setBlockId(blockId: String?) {
        LogUtils.debug("setBlockId - > " + blockId)
        put("user_block_id", blockId)
    }

    fun setImToken(imToken: String?) {
        put("user_im_token", imToken)
    }

    fun setUpdateTime(updateTime: Long) {
        put("updateTime", updateTime)
    }

    fun setToken(token: String?) {
        // The token itself is kept out of the log
        LogUtils.debug("set token - > " + if (TextUtils.isEmpty(token)) "empty" else "******")
        put("user_token", token)
    }

    /**
     * A null user resets every session key: the JSON becomes "{}", the token, IM token and block
     * id become empty, and the update time becomes 0.
     */
    fun saveUser(user: User?) {
        put("user_info", if (user == null) "{}" else gson.toJson(user))
        setToken(if (user == null) "" else user.token)
        setImToken(if (user == null) "" else user.imSign)
        setBlockId(if (user == null) "" else user.blockId)
        setUpdateTime(if (user == null) 0L else user.tokenExpireTime)
    }

    fun saveOssResp(resp: OssResp?) {
        // Only non-null fields are written, so a null response or field leaves the earlier stored
        // value in place.
        resp?.region?.let { v ->
            put("oss_region", v)
        }
        resp?.bucketName?.let { v ->
            put("oss_bucket", v)
        }
    }

    fun currentUser(): User? = user
}

/** The method form of [UserPreferences.user]. */
fun UserPreferences.getUser(): User? = user
