// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): holds the player manager and the fullscreen player.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final Exo2PlayerManager player = new Exo2PlayerManager();
    private GSYBaseVideoPlayer fullscreenPlayer;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public Object getPlayer() {
        return player;
    }

    public GSYBaseVideoPlayer getFullscreenPlayer() {
        return fullscreenPlayer;
    }

    public void setFullscreenPlayer(GSYBaseVideoPlayer player) {
        this.fullscreenPlayer = player;
    }

    /**
     * Ignores the context and uses the player stored by setFullscreenPlayer; the library finds the
     * fullscreen player in the window of the context's activity.
     */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = INSTANCE.fullscreenPlayer;
        if (player == null) {
            return false;
        }
        player.setIfCurrentIsFullscreen(false);
        INSTANCE.fullscreenPlayer = null;
        GSYSampleCallBack callBack = player.getVideoAllCallBack();
        if (callBack != null) {
            callBack.onQuitFullscreen(player.getUrl(), player.getVideoTitle(), player);
        }
        return true;
    }
}
