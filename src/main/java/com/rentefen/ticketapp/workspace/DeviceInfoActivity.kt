/*
 * Shows devices in a two-column grid and streams their latest telemetry over a WebSocket. setupUi
 * starts loading through the view model, and each device list it emits fills the adapter and opens
 * a fresh socket. That socket's onOpen subscribes every listed device that has a command id. Text
 * frames are parsed with Gson and handed back to the view model, and the telemetry it emits is set
 * on the adapter. The closing flag is set only by onBackPressed and read by the listener, whose
 * close and failure callbacks finish the activity only after a back press.
 */
package com.rentefen.ticketapp.workspace

import android.os.Bundle
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.ApiConfig
import unnamed.DebugLog
import unnamed.DeviceInfoBinding
import unnamed.DeviceInfoViewModel
import unnamed.DeviceListAdapter
import unnamed.DeviceListRequest
import unnamed.EmptyOutcome
import okhttp3.OkHttpClient
import com.google.gson.Gson
import okhttp3.Request
import okhttp3.Response
import unnamed.ScreenMetrics
import unnamed.SpaceItemDecoration
import okio.ByteString
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class DeviceInfoActivity : BizBaseActivity<DeviceInfoViewModel, DeviceInfoBinding>() {
    private val devices = ArrayList<DeviceListItem>()
    private val adapter = DeviceListAdapter(devices)
    /**
     * Null until the first device list arrives, then replaced on each later list.
     */
    private var webSocket: WebSocket? = null
    /**
     * One listener serves every socket opened, so late callbacks from a replaced socket reach the
     * same handlers.
     */
    private val socketListener by lazy { SocketListener() }
    /**
     * While false, server closes and failures leave the screen open.
     */
    private var closing = false
    private val client = OkHttpClient()
    private val gson = Gson()

    override fun layoutId(): Int = R.layout.activity_device_info

    fun isClosing() = closing

    // With an open socket, close it first; the listener finishes the activity once it is closing.
    // A socket that already failed or closed takes no close, so the activity finishes at once.
    override fun onBackPressed() {
        if (webSocket == null) {
            super.onBackPressed()
            return
        }
        closing = true
        if (webSocket?.close(1000, "bye") == false) super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancel drops the connection at once instead of waiting for a close handshake.
        webSocket?.cancel()
        super.onDestroy()
    }

    override fun setupUi(bundle: Bundle?) {
        mViewModel.setRequest(DeviceListRequest())
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.adapter = adapter
        // The spacing's span count of 2 matches the grid, and 16 dp is turned into pixels through
        // ScreenMetrics' dpToPx, brought into scope by with.
        mBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(2, with(ScreenMetrics) {
                16.dpToPx()
            }, true))
        mViewModel.pageData().observe(this) {
            DebugLog.dump(it)
        }

        mViewModel.deviceList().observe(this) {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
            // The socket opens only after the list arrives, because onOpen builds its
            // subscriptions from that list. A list emitted again replaces the previous socket.
            webSocket?.cancel()
            webSocket = openSocket()
        }
        // Each telemetry emission replaces the adapter's values and redraws every item.
        mViewModel.telemetry().observe(this) {
            adapter.values = it
            adapter.notifyDataSetChanged()
        }
        // Starts the chain: the list that arrives opens the socket, and the socket's messages go
        // to the view model.
        mViewModel.loadDevices()
    }

    private fun openSocket(): WebSocket {
        val request = Request.Builder().url(ApiConfig.telemetryUrl()).build()
        // Connecting is asynchronous; this returns at once and onOpen runs later.
        return client.newWebSocket(request, socketListener)
    }

    /**
     * Serialized by Gson as the subscription message, with tsSubCmds as the JSON key.
     */
    @Keep
    data class Cmd(
        val tsSubCmds: List<CmdItem>?
    )

    /**
     * Example: cmdId 3 gives
     * {"cmdId":3,"entityId":…,"entityType":"DEVICE","scope":"LATEST_TELEMETRY"}.
     */
    @Keep
    data class CmdItem(
        val cmdId: Int,
        val entityId: String,
        val entityType: String = "DEVICE",
        val scope: String = "LATEST_TELEMETRY",
    )

    private inner class SocketListener : WebSocketListener() {
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            DebugLog.info("$code $reason")
            if (isClosing()) {
                webSocket.cancel()
                finish()
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            DebugLog.info("$code $reason")
            // A close that the server started first ends here, not in onClosing; a failed one in
            // onFailure.
            if (isClosing()) finish()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            DebugLog.debug("$t $response")
            if (isClosing()) finish()
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            // Binary frames are only logged and never reach the view model.
            DebugLog.info(bytes.string(Charsets.UTF_8))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            DebugLog.debug(text)
            // Malformed JSON makes Gson throw here.
            val outcome: EmptyOutcome = gson.fromJson(text, EmptyOutcome::class.java)
            DebugLog.dump(outcome)
            mViewModel.onTelemetry(outcome)
        }

        // Subscribe to the latest telemetry of every listed device that has a command id.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            DebugLog.dump(response)

            val tsSubCmds = mutableListOf<CmdItem>().apply {
                // Devices whose cmdIdOf is null are skipped; with two devices and only one command
                // id, one CmdItem is sent.
                mViewModel.deviceList().value?.forEach { device ->
                    mViewModel.cmdIdOf(device.id)?.toInt()?.let {
                        add(CmdItem(cmdId = it, entityId = device.id.id))
                    }
                }
            }

            // Exactly one message is sent, even with no matches: {"tsSubCmds":[]}.
            webSocket.send(gson.toJson(Cmd(tsSubCmds)))
        }
    }
}
