// Stand-in for GSYVideoPlayer's ExoPlayer manager (tv.danmaku.ijk.media.exo2): keeps the seek parameters.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;

public class Exo2PlayerManager {
    private SeekParameters seekParameters;

    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }
}
