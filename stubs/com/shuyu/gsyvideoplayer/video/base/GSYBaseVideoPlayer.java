// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a player view with title, back and fullscreen
// controls that keeps url, headers, title, speed and play state; no media is decoded.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_RELEASED = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String url;
    protected Map<String, String> mapHeadData = new HashMap<>();
    protected String title = "";
    protected GSYSampleCallBack videoAllCallBack;
    protected LockClickListener lockClickListener;
    protected GSYVideoProgressListener progressListener;

    private int currentState = CURRENT_STATE_NORMAL;
    private float speed = 1f;
    private boolean soundTouch;
    private boolean rotateWithSystem = true;
    private boolean ifCurrentIsFullscreen;

    private TextView titleTextView;
    private TextView statusTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;

    public GSYBaseVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
        ifCurrentIsFullscreen = fullFlag != null && fullFlag;
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildViews(context);
        updateStatus();
    }

    private void buildViews(Context context) {
        setBackgroundColor(Color.BLACK);
        int button = dp(40);
        int padding = dp(8);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(v -> {
            if (ifCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            }
        });
        topBar.addView(backButton, new LinearLayout.LayoutParams(button, button));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        statusTextView = new TextView(context);
        statusTextView.setTextColor(Color.WHITE);
        addView(statusTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setPadding(padding, padding, padding, padding);
        fullscreenButton.setOnClickListener(v -> {
            if (ifCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void updateStatus() {
        String text;
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                text = "播放中";
                break;
            case CURRENT_STATE_PAUSE:
                text = "已暂停";
                break;
            case CURRENT_STATE_RELEASED:
                text = "已释放";
                break;
            default:
                text = "未播放";
                break;
        }
        statusTextView.setText(text);
    }

    protected void setCurrentState(int state) {
        currentState = state;
        updateStatus();
    }

    public abstract void startPlayLogic();

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Only stores speed and soundTouch in this stub; the library also applies the speed to the
     * running media player.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        this.speed = speed;
        this.soundTouch = soundTouch;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** A new source stops whatever was "playing": the player goes back to NORMAL. */
    public void setUrl(String url) {
        this.url = url;
        setCurrentState(CURRENT_STATE_NORMAL);
    }

    public String getUrl() {
        return url;
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
        this.mapHeadData = mapHeadData == null ? new HashMap<String, String>() : mapHeadData;
    }

    public void setVideoTitle(String title) {
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
    }

    public String getVideoTitle() {
        return title;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public GSYSampleCallBack getVideoAllCallBack() {
        return videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        this.lockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Only flips PLAYING to PAUSE; the library also pauses the media through its manager.
     */
    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setCurrentState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume(boolean seek) {
        if (currentState == CURRENT_STATE_PAUSE) {
            setCurrentState(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Marks RELEASED and drops the fullscreen link, but no media player is freed, unlike the
     * library, which releases its manager's player.
     */
    public void release() {
        setCurrentState(CURRENT_STATE_RELEASED);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getFullscreenPlayer() == this) {
            manager.setFullscreenPlayer(null);
            ifCurrentIsFullscreen = false;
        }
    }

    /**
     * Marks this same view fullscreen and returns it, ignoring both bar flags; the library builds
     * a separate player inside the activity's window, hides the bars as asked and returns that new
     * player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ifCurrentIsFullscreen = true;
        GSYVideoManager.instance().setFullscreenPlayer(this);
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }

    /**
     * Returns this view when it is flagged fullscreen; the library looks up the separate
     * full-window player in the activity's content view.
     */
    public GSYVideoPlayer getFullWindowPlayer() {
        return ifCurrentIsFullscreen ? (GSYVideoPlayer) this : null;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        this.ifCurrentIsFullscreen = fullscreen;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!ifCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && ifCurrentIsFullscreen) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }
}
