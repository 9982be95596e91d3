package com.example.educationalpower.untlis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player with a speed control. Each tap on the control moves to the next speed and reports
 * it through Folattwo.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private Folattwo folattwo;
    private TextView speedText;
    private float speed = 1;

    public SampleCoverVideo(Context context) {
        super(context);
        init();
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        speedText = addSpeedText(this);
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folat(nextSpeed(speed));
                setSpeedPlaying(speed, true);
                if (folattwo != null) {
                    folattwo.two(speed);
                }
            }
        });
    }

    public void setFolattwo(Folattwo folattwo) {
        this.folattwo = folattwo;
    }

    /**
     * Sets the speed shown on the control, e.g. 1 shows 1.0X.
     */
    public void folat(float item) {
        speed = item;
        speedText.setText(item + "X");
    }

    /**
     * The speed control's cycle: 1, 1.5, 2, 0.5, 0.25 and back to 1.
     */
    public static float nextSpeed(float speed) {
        if (speed == 1) {
            return 1.5f;
        } else if (speed == 1.5f) {
            return 2;
        } else if (speed == 2) {
            return 0.5f;
        } else if (speed == 0.5f) {
            return 0.25f;
        }
        return 1;
    }

    /**
     * Adds the speed text at the bottom left of a player.
     */
    static TextView addSpeedText(StandardGSYVideoPlayer player) {
        TextView text = new TextView(player.getContext());
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(24, 16, 24, 16);
        text.setText("1.0X");
        player.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        return text;
    }
}
