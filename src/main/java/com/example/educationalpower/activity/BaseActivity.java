/*
 * Gives every screen subclass the same title bar. super.onCreate inflates the bar layout and wires
 * the back icon and the right text. The overridden setContentView puts the subclass layout into
 * the frame below the bar, and the setters change the bar's views. All of them need onCreate to
 * have run first, because the view fields stay null until then.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.educationalpower.R;

/**
 * Screen with a title bar: a back icon that finishes the screen, a title and an optional right
 * text. setContentView puts the layout below the bar, so the bar may be set up before or after it.
 */
public class BaseActivity extends AppCompatActivity {
    private ImageView leftIcon;
    private TextView titleText;
    private TextView rightText;
    private FrameLayout content;
    private OnRightTextClick onRightTextClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super here because this class's own override would inflate into content, which is
        // still null at this point.
        super.setContentView(R.layout.activity_base);
        leftIcon = findViewById(R.id.base_left);
        titleText = findViewById(R.id.base_title);
        rightText = findViewById(R.id.base_right);
        content = findViewById(R.id.base_content);
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the right text does nothing until setOnRightTextClick has supplied a
                // listener.
                if (onRightTextClick != null) {
                    onRightTextClick.rightTextClick(v);
                }
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clears the frame first, so a second call replaces the previous layout instead of
        // stacking on top of it.
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, content);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    /**
     * Setting text also makes the right text visible, so a screen shows it just by calling this
     * method.
     */
    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    public void setOnRightTextClick(OnRightTextClick onRightTextClick) {
        this.onRightTextClick = onRightTextClick;
    }

    public interface OnRightTextClick {
        void rightTextClick(View view);
    }
}
