// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback progress listener.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
