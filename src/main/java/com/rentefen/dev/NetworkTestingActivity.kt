/*
 * Runs a one-shot network diagnostic each time the start button is tapped. It shows local and
 * server time, then collects connectivity details from ConnectivityManager and NetworkUtils into
 * one text block. It then pings the API host ten times, appending each reply and a final summary
 * to a scrolling log. Tapping disables the button, and the ping callbacks re-enable it and reveal
 * the screenshot button when the run finishes or errors. A default-network callback, registered in
 * setupUi and unregistered in onDestroy, logs network changes for the activity's lifetime.
 */
package com.rentefen.dev

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityNetworkTestingBinding
import unnamed.ApiConfig
import unnamed.DebugLog
import unnamed.Ping
import unnamed.PingResponse
import unnamed.PingSummary
import unnamed.SystemTimeViewModel
import unnamed.UserPreferences
import unnamed.getUser
import unnamed.saveBitmap
import unnamed.showToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NetworkTestingActivity : BizBaseActivity<SystemTimeViewModel, ActivityNetworkTestingBinding>() {
    /**
     * Kept as a field because unregisterNetworkCallback needs the same instance that was
     * registered.
     */
    private val networkCallback = DefaultNetworkCallback()
    /**
     * The pattern includes milliseconds so local and server clocks can be compared to the
     * millisecond, for example "2000-01-01 12:00:00 123".
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault())
    }


    override fun layoutId(): Int {
        return R.layout.activity_network_testing
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        //监听网络
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // registerDefaultNetworkCallback exists only from API 24, hence the guard; onDestroy
            // uses the same guard, so it unregisters only what was registered.
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
        mBinding.btnStartTest.setOnClickListener {
            // Stays disabled for the whole run so a second ping run cannot start on top of the
            // first; onError and onFinished turn it back on.
            mBinding.btnStartTest.isEnabled = false
            //本地时间
            val now = System.currentTimeMillis()
            // Shows both the formatted time and the raw epoch milliseconds in parentheses, so it
            // can be compared exactly with the server line below.
            mBinding.tvLocalTime.text = "Local: ${dateFormat.format(Date(now))}($now)"
            //服务器时间
            mViewModel.getSystemTime { serverTime ->
                mBinding.tvServerTime.text = "Server:${dateFormat.format(Date(serverTime))}($serverTime)"
            }
            //网络质量
            val activeNetwork = connectivityManager.activeNetwork
            // Null when there is no active network; every later read uses ?., so those lines print
            // "null" instead of failing.
            val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
            connectivityManager.getLinkProperties(activeNetwork)
            val builder = StringBuffer()
            builder.append("isAvailable: ${NetworkUtils.isAvailable(this@NetworkTestingActivity)}\n")
            builder.append("isConnected: ${NetworkUtils.isConnected(this@NetworkTestingActivity)}\n")
            // If the Wi-Fi check throws after the label is appended, the catch adds only "false",
            // so the line still reads "isWifiConnected: false".
            try {
                builder.append("isWifiConnected: ").append(NetworkUtils.isWifiConnected(this@NetworkTestingActivity)).append("\n")
            } catch (e: Exception) {
                builder.append("false\n")
            }
            try {
                builder.append("network type name: ").append(NetworkUtils.getNetWorkTypeName(this@NetworkTestingActivity)).append("\n")
                // signalStrength comes from the active network's capabilities and prints "null"
                // when no capabilities were found.
                builder.append("network strength: ${networkCapabilities?.signalStrength}\n")
            } catch (e: Exception) {
                builder.append("network type name: ${null}\n")
            }
            builder.append("operator: ${NetworkUtils.getNetworkOperatorName(this@NetworkTestingActivity)}\n")
            // NetworkCapabilities.capabilities exists only from API 31; it yields the capability
            // constants as ints, joined like "12,13,16".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val caps = networkCapabilities?.capabilities?.joinToString(",") { capability ->
                    capability.toString()
                }
                builder.append("caps: $caps\n")
            }
            // Both bandwidth figures are the platform's estimates in kbps for the active link.
            builder.append("upKbps: ${networkCapabilities?.linkUpstreamBandwidthKbps}\n")
            builder.append("downKbps: ${networkCapabilities?.linkDownstreamBandwidthKbps}\n")
            try {
                // A proxy line is written only when a default proxy is set; otherwise the block
                // has no proxy line.
                connectivityManager.defaultProxy?.let { proxy ->
                    builder.append("proxy: ${proxy}\n")
                }
                connectivityManager.allNetworks
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBinding.tvNetworkInfo.text = builder.toString()
            //pingTest
            var index = 1
            // Clears the previous run's log so each run starts with an empty log.
            mBinding.tvPingLog.text = ""
            // index starts at 1, so the status reads "(1/10)" before any reply arrives.
            mBinding.tvPingStatus.text = "Ping Testing ($index/10)"
            mBinding.pingProgress.visibility = View.VISIBLE
            // Hidden during the run so a screenshot cannot be taken of a half-filled log.
            mBinding.btnScreenshot.visibility = View.GONE
            mBinding.btnScreenshot.setOnClickListener {
                saveScreenshot()
            }
            try {
                // substringBefore(':') drops a port, so "host:8080" pings "host"; a host without
                // ':' is used whole. Ten pings, 2000 ms timeout each, 500 ms apart.
                Ping.create(ApiConfig.host.substringBefore(':'))
                    .timeoutMillis(2000)
                    .pingCount(10)
                    .intervalMillis(500)
                    .start(object : Ping.Callback {
                        override fun onResult(pingResponse: PingResponse?) {
                            // Each reply builds its own buffer, which the coroutine below
                            // captures, so replies arriving close together cannot mix their text.
                            val single = StringBuffer()
                            single.append("|||================================|||\n")
                            // index is read and advanced only here, on the callback's thread; the
                            // Main coroutine below reads this result's own number.
                            val seq = index++
                            single.append("seq: $seq ->").append(pingResponse?.time).append("\n")
                            // UI writes are posted to Main; lifecycleScope cancels them if the
                            // activity is destroyed before they run.
                            lifecycleScope.launch(Dispatchers.Main) {
                                mBinding.tvPingStatus.text = "Ping Testing ($seq/10)"
                                mBinding.tvPingLog.append(single.toString())
                                // seq starts at 1 and rises once per result, so the Done label
                                // shows once all ten results have arrived.
                                if (seq >= 10) {
                                    mBinding.tvPingStatus.text = "Ping Test Done"
                                    mBinding.pingProgress.visibility = View.GONE
                                }
                                // The 300 ms pause lets the appended text be laid out first, so
                                // layoutContent.height includes it when scrolling to the bottom.
                                withContext(Dispatchers.IO) {
                                    delay(300)
                                }
                                mBinding.scrollView.smoothScrollTo(0, mBinding.layoutContent.height)
                            }
                        }

                        // An error ends the run, so this path also hides progress, re-enables the
                        // start button and shows the screenshot button.
                        override fun onError(e: Exception?) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                mBinding.pingProgress.visibility = View.GONE
                                mBinding.tvPingStatus.text = "Ping Testing ERROR"
                                mBinding.tvPingLog.append(e?.localizedMessage)
                                mBinding.btnStartTest.isEnabled = true
                                mBinding.btnScreenshot.visibility = View.VISIBLE
                            }
                        }

                        // Called once after the pings, and writes a summary block below the
                        // per-reply lines.
                        override fun onFinished(pingSummary: PingSummary?) {
                            val single = StringBuffer()
                            single.append("\n\n ||||||||||||||||||||  Final Result  ||||||||||||||||| \n\n")
                            single.append("hostName: ${pingSummary?.address?.hostName}\n")
                            single.append("isReachable: ${pingSummary?.reachable}\n")
                            single.append("packetsLost: ${pingSummary?.packetsLost}\n")//丢包的数量
                            single.append("averageTimeTakenMillis: ${pingSummary?.averageTimeTakenMillis}\n")//平均时间
                            single.append("maxTimeTakenMillis: ${pingSummary?.maxTimeTakenMillis}\n")//最大网络耗时
                            single.append("minTimeTakenMillis: ${pingSummary?.minTimeTakenMillis}\n")//最小网络耗时
                            single.append("averageTimeTakenMillis: ${pingSummary?.averageTimeTakenMillis}\n")//平均网络耗时
                            single.append("noPings: ${pingSummary?.noPings}\n")//ping的数量
                            single.append("test time: ${Date()}\n")
                            // Prints "null" for the account and phone when no user is stored.
                            single.append("account: ${UserPreferences.getUser()?.userId}\n")
                            single.append("phone: ${UserPreferences.getUser()?.phone}\n")
                            lifecycleScope.launch(Dispatchers.Main) {
                                mBinding.tvPingLog.append(single.toString())
                                // Waits 500 ms so the summary is laid out before scrolling. The
                                // button state changes come last, so screenshot and restart become
                                // available only after the summary is in place.
                                withContext(Dispatchers.IO) {
                                    delay(500)
                                }
                                mBinding.scrollView.smoothScrollTo(0, mBinding.layoutContent.height)
                                mBinding.btnScreenshot.visibility = View.VISIBLE
                                mBinding.btnStartTest.isEnabled = true
                            }

                        }

                    })
            } catch (_: Exception) {

            }
        }
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Mirrors the guarded registration in setupUi, before the base class tears down.
            getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(networkCallback)
        }
        super.onDestroy()
    }

    //截屏
    fun saveScreenshot() {
        // Sized to the whole content layout, not just the visible scroll area, so the full log is
        // captured. At 4 bytes per pixel, 1080x3000 takes about 13 MB. createBitmap throws if
        // either size is 0.
        val bitmap = Bitmap.createBitmap(mBinding.layoutContent.width, mBinding.layoutContent.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mBinding.layoutContent.draw(canvas)
        // The toast appears only when saveBitmap's result converts to a non-empty string.
        val path = saveBitmap(this, bitmap).toString()
        if (!TextUtils.isEmpty(path)) {
            "截图已保存".showToast()
        }
    }

    /**
     * Only logs default-network events; it changes no state in the activity.
     */
    private class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            DebugLog.log("The default network is now: $network")
        }

        override fun onLost(network: Network) {
            DebugLog.log("The application no longer has a default network. The last default network was $network")
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            DebugLog.log("The default network changed capabilities: $networkCapabilities")
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            DebugLog.log("The default network changed link properties: $linkProperties")
        }
    }

    /**
     * Passed to statusBarOnly and sets a white, light-style status bar that fits the window.
     */
    private object StatusBarConfigurer : (BarConfig) -> Unit {
        override fun invoke(config: BarConfig) {
            config.setFitWindow(true)
            config.setColor(Color.WHITE)
            config.setLight(true)
            config.setLvlColor(Color.WHITE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate so the window exists when the bar is configured.
        statusBarOnly(StatusBarConfigurer)
    }
}
