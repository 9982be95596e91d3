package com.example.educationalpower.untlis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Audio player with a cover image and a speed control. Each tap on the control moves to the next
 * speed and reports it through Folatone.
 */
public class AudioSampleVideo extends StandardGSYVideoPlayer {
    private Folatone folatone;
    private TextView speedText;
    private ImageView cover;
    private float speed = 1;

    public AudioSampleVideo(Context context) {
        super(context);
        init();
    }

    public AudioSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public AudioSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        speedText = SampleCoverVideo.addSpeedText(this);
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folat(SampleCoverVideo.nextSpeed(speed));
                setSpeedPlaying(speed, true);
                if (folatone != null) {
                    folatone.one(speed);
                }
            }
        });
    }

    public void setFolatone(Folatone folatone) {
        this.folatone = folatone;
    }

    /**
     * Sets the speed shown on the control, e.g. 1 shows 1.0X.
     */
    public void folat(float item) {
        speed = item;
        speedText.setText(item + "X");
    }

    /**
     * Shows url as the cover, and res while it loads or when it fails.
     */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(res).error(res)).into(cover);
    }
}
