package com.example.educationalpower;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server stand-in, runs MainActivity, prints what the
 * screen shows and saves it as target/screen.png. The system property "steps" plays a user's
 * steps, ';'-separated: "type:<hint>=<text>" types into the field with that hint ("<sms>" is the
 * code the SMS stand-in sent to the phone typed last), "tap:<text>" taps the view showing that
 * text, "back" presses back. Without steps it checks that a new user is sent to login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private String phone;
    private int toasts;

    @Test
    public void start() throws Exception {
        Net.settle();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Net.settle();
        Activity screen = show(main.get());
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) {
            assertTrue(screen instanceof LoginActivity);
            return;
        }
        for (String step : steps.split(";")) {
            System.out.println("== " + step);
            View root = screen.getWindow().getDecorView();
            if (step.startsWith("type:")) {
                String[] hintText = step.substring(5).split("=", 2);
                EditText field = (EditText) find(root, hintText[0], true);
                phone = field.getInputType() == android.text.InputType.TYPE_CLASS_PHONE ? hintText[1] : phone;
                field.setText(hintText[1].equals("<sms>") ? Net.server.codeFor(phone) : hintText[1]);
            } else if (step.startsWith("tap:")) {
                View view = find(root, step.substring(4), false);
                if (view == null) {
                    throw new AssertionError("nothing on the screen shows " + step.substring(4));
                }
                clickable(view).performClick();
            } else if (step.equals("back")) {
                screen.onBackPressed();
            }
            Net.settle();
            screen = show(screen);
        }
    }

    /**
     * Prints the screen on top (started from current, or current itself) and saves it as a PNG.
     */
    private Activity show(Activity current) throws Exception {
        Activity top = current;
        android.content.Intent next = shadowOf(current).getNextStartedActivity();
        while (next != null) {
            top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            Net.settle();
            next = shadowOf(top).getNextStartedActivity();
        }
        View root = top.getWindow().getDecorView();
        boolean toast = ShadowToast.shownToastCount() > toasts;
        toasts = ShadowToast.shownToastCount();
        System.out.println("-- " + top.getClass().getSimpleName() + (toast ? "  (toast: " + ShadowToast.getTextOfLatestToast() + ")" : ""));
        System.out.println(texts(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return top;
    }

    /**
     * The visible field with that hint, or the visible view showing that text that can be tapped.
     */
    static View find(View view, String text, boolean hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals("" + (hint ? ((TextView) view).getHint() : ((TextView) view).getText()))
                && (hint || clickable(view) != null)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
