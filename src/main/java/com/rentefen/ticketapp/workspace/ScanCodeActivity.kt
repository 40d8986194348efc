/*
 * Runs a full-screen QR scanner and returns the first decoded string to the calling activity.
 * setupUi sizes the scan box, registers the activity as the scanner's delegate and requests camera
 * and storage permissions. startScanner opens the camera and starts decoding on every onStart, and
 * again once all permissions are granted, while onStop closes the camera. A successful decode
 * flows through onScanQRCodeSuccess into returnResult, which sets RESULT_OK with the text under
 * the "code" extra and finishes. onDestroy tears down the scanner view and the sound pool.
 */
package com.rentefen.ticketapp.workspace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import unnamed.ActivityScanCodeBinding
import unnamed.DensityUtils
import unnamed.ScreenMetrics
import unnamed.SystemUtils
import unnamed.ToastHelper

class ScanCodeActivity : BizBaseActivity<BizViewModel, ActivityScanCodeBinding>(), QRCodeView.Delegate {
    /**
     * Created in startScanner, with the older pool released first, and released in onDestroy; it
     * is null until the scanner first starts.
     */
    private var soundPool: SoundPool? = null
    /**
     * Maps a local key to the sound id that SoundPool.load returns; startScanner stores the beep
     * under key 1 and overwrites it on each restart.
     */
    private var soundIdMap: HashMap<Int, Int> = HashMap()
    override fun layoutId(): Int = R.layout.activity_scan_code

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.ivClose.setOnClickListener(::onCloseClicked)
        statusBarOnly(StatusBarOnlyConfig)
        mBinding.swTorch.setOnCheckedChangeListener { _, isChecked ->
            onTorchToggled(isChecked)
        }
        // Makes the scan box a square as wide as the screen minus 40dp. On a 1080px-wide screen
        // where dp(40) is 120px, both sides become 960px.
        mBinding.zxingView.scanBoxView.rectWidth = ScreenMetrics.screenWidth() - ScreenMetrics.dp(40)
        mBinding.zxingView.scanBoxView.rectHeight = mBinding.zxingView.scanBoxView.rectWidth
        // Routes decode results and camera errors to this activity's callbacks below.
        mBinding.zxingView.setDelegate(this)
        // Only asks for permission here; the camera is started separately in onStart and in the
        // grant callback.
        requestPermission()
    }

    fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * Passed to statusBarOnly as its configuration block: a transparent, non-light status bar that
     * the content is not fitted below, with lvlColor set to gray.
     */
    object StatusBarOnlyConfig : Function1<BarConfig, Unit> {
        override fun invoke(config: BarConfig) {
            config.fitWindow = false
            config.color = Color.TRANSPARENT
            config.light = false
            config.lvlColor = Color.GRAY
        }
    }

    /**
     * Bound to the swTorch switch. Checked resumes decoding via startSpot, unchecked pauses it via
     * stopSpot, and the camera preview stays open either way.
     */
    fun onTorchToggled(checked: Boolean) {
        if (checked) {
            startScanning()
        } else {
            stopScanning()
        }
    }

    /**
     * Pauses for 150ms through SystemUtils.sleep, then returns the text to the caller and finishes
     * the activity.
     */
    override fun onScanQRCodeSuccess(result: String) {
        SystemUtils.sleep(150)
        returnResult(result)
    }

    /**
     * Ambient brightness changes have no effect on this screen.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * Shows only a toast when the camera cannot open; the activity stays open.
     */
    override fun onScanQRCodeOpenCameraError() {
        ToastHelper.show("打开相机失败")
    }

    /**
     * The scanner view is destroyed and the sound pool freed before the base class teardown runs.
     */
    override fun onDestroy() {
        mBinding.zxingView.onDestroy()
        soundPool?.release()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PERMISSION_SCAN_QR_CODE -> {
                // An empty result array, which Android delivers when the request is interrupted,
                // skips all handling.
                if (grantResults.isNotEmpty()) {
                    val deniedPermissions = arrayListOf<String>()
                    // grantResults and permissions are parallel arrays. For [GRANTED, DENIED,
                    // GRANTED] over storage-read, storage-write and camera, only
                    // WRITE_EXTERNAL_STORAGE is collected.
                    for (i in grantResults.indices) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i])
                        }
                    }
                    // 足够了，开启扫码吧
                    if (deniedPermissions.isEmpty()) {
                        startScanner()
                    } else {
                        for (permission in deniedPermissions) {
                            // A denied permission whose rationale should not be shown, as after
                            // "don't ask again", shows the tip and returns at once without
                            // checking the remaining ones.
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                DensityUtils.showTip(this, "请授予 相机、存储 权限")
                                DensityUtils.hideTip(this)
                                return
                            }
                        }
                        // Reached when every denied permission may still be asked for again. The
                        // same tip is shown, but the permissions are not requested again here.
                        DensityUtils.showTip(this, "请授予 相机、存储 权限")
                        DensityUtils.hideTip(this)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the camera and decoding each time the screen becomes visible, including the first
        // time, before the permission reply arrives.
        startScanner()
    }

    override fun onStop() {
        // Releases the camera while the screen is hidden; onStart reopens it.
        mBinding.zxingView.stopCamera()
        super.onStop()
    }

    fun requestPermission() {
        // The reply arrives in onRequestPermissionsResult under
        // REQUEST_CODE_PERMISSION_SCAN_QR_CODE.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), REQUEST_CODE_PERMISSION_SCAN_QR_CODE)
    }

    fun stopScanning() {
        mBinding.zxingView.stopSpot()
    }

    fun returnResult(qrcode: String?) {
        var intent = Intent()
        // The caller reads the decoded text from the "code" extra of the result intent.
        intent.putExtra("code", qrcode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun startScanning() {
        mBinding.zxingView.startSpot()
    }

    fun startScanner() {
        mBinding.zxingView.startCamera()
        // Opens the preview and begins decoding with the scan box shown.
        mBinding.zxingView.startSpotAndShowRect()
        // startScanner runs on every onStart and again after a grant, so a new two-stream pool is
        // created and assigned each time, and the previous one released.
        soundPool?.release()
        soundPool = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
        soundIdMap.put(1, soundPool!!.load(this, R.raw.beep, 1))
    }

    companion object {
        /**
         * Matches the permission reply to this request; replies with any other code fall through
         * the when and do nothing.
         */
        private const val REQUEST_CODE_PERMISSION_SCAN_QR_CODE = 8224
    }
}
