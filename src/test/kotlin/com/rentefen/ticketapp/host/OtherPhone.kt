package com.rentefen.ticketapp.host

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * Another seed user's phone, for the start command and the tests: it signs in to the back-end
 * stand-in with an SMS code (read by smsCode from the phone number) and then calls the back end or
 * its chat part as that user's app would.
 */
class OtherPhone(private val phone: String, smsCode: (String) -> String) {
    private val user: JsonObject

    init {
        call("app-login/sendSms", """{"regionPhoneCode":"+86","phone":"$phone"}""")
        user = call("app-login/login", """{"regionPhoneCode":"+86","phone":"$phone","smsCode":"${smsCode(phone)}"}""").asJsonObject
    }

    /**
     * A call of the back end as this user, with a JSON body; returns the answer's data as text. A
     * call of its chat part (im/...) is signed with the user's chat account, as the IM SDK signs it.
     */
    fun request(path: String, json: String): String =
        if (path.startsWith("im/")) call(path, signed(JsonParser.parseString(json).asJsonObject).toString()).toString()
        else call(path, json, user["token"].asString).toString()

    /** A text from this user to the user signed in to chat on the phone under test. */
    fun sendText(text: String): String = send(1, "text", text)

    /** A custom message (its JSON payload) from this user to the user signed in to chat on the phone under test. */
    fun sendCustom(data: String): String = send(2, "data", data)

    private fun send(elemType: Int, key: String, value: String): String {
        val to = V2TIMManager.getInstance().loginUser ?: error("nobody is signed in to chat on this phone")
        val body = signed(JsonObject()).apply {
            addProperty("receiver", to)
            addProperty("elemType", elemType)
            addProperty(key, value)
        }
        return call("im/send", body.toString()).toString()
    }

    private fun signed(body: JsonObject) = body.apply {
        addProperty("userID", user["imAccountNo"].asString)
        addProperty("userSig", user["token"].asString)
    }

    private fun call(path: String, json: String, token: String? = null): com.google.gson.JsonElement {
        val c = URL(System.getProperty("api.base.url") + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        token?.let { c.setRequestProperty("token", it) }
        c.outputStream.use { it.write(json.toByteArray()) }
        val answer = JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()).asJsonObject
        check(answer["code"].asInt == 200) { "$path: ${Gson().toJson(answer)}" }
        return answer["data"]
    }
}
