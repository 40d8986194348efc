/*
 * Plays a fixed stream in the layout's video player as soon as the UI is set up. Playback is
 * paused and resumed with the activity. All players are released when the activity is destroyed.
 */
package com.rentefen.ticketapp.iot

import android.os.Bundle
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import unnamed.AtxWebcamPreviewBinding
import unnamed.VideoPlayback

class WebcamPreviewActivity : BizBaseActivity<BizViewModel, AtxWebcamPreviewBinding>() {

    /**
     * The same address is played every time, and no intent extras are read.
     */
    private val videoUrl = "http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8"
    lateinit var videoView: StandardGSYVideoPlayer

    override fun layoutId(): Int = R.layout.atx_webcam_preview

    override fun setupUi(bundle: Bundle?) {
        videoView = mBinding.videoView
        videoView.setUp(videoUrl, true, "测试视频")
        videoView.startPlayLogic()
    }

    override fun onBackPressed() {
        // Callbacks are cleared before the default back handling closes the screen.
        videoView.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown and releases every player, not just this view.
        VideoPlayback.releaseAll()
    }

    override fun onPause() {
        super.onPause()
        videoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoView.onVideoResume()
    }
}
