// Stand-in for GSYVideoPlayer's GSYVideoManager (not served; its players are native): the stand-in players hold
// nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
