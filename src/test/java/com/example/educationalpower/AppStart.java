package com.example.educationalpower;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server stand-in, runs MainActivity with its storage
 * mounted, prints what the screen shows and saves it as target/screen.png. The system property
 * "steps" plays a user's steps, ';'-separated: "type:<hint>=<text>" types into the field with that
 * hint ("<sms>" is the code the SMS stand-in sent to the phone typed last), "tap:<text>" taps the
 * view showing that text, "tap:#<id name>" the first view shown with that id (for a banner, its
 * picture on show), "back" presses back, "enter" presses Enter in the field typed into last.
 * Without steps it checks that a new user is sent to login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private static final AtomicInteger tasks = new AtomicInteger();
    private String phone;
    private EditText field;
    private int toasts;

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            tasks.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    tasks.decrementAndGet();
                }
            });
        });
        Net.settle();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        Activity screen = show();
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
                field = (EditText) find(root, hintText[0], true);
                phone = field.getInputType() == android.text.InputType.TYPE_CLASS_PHONE ? hintText[1] : phone;
                field.setText(hintText[1].equals("<sms>") ? Net.server.codeFor(phone) : hintText[1]);
            } else if (step.startsWith("tap:#")) {
                View view = find(root, screen.getResources().getIdentifier(step.substring(5), "id", screen.getPackageName()));
                if (view == null) {
                    throw new AssertionError("nothing on the screen has the id " + step.substring(5));
                }
                if (view instanceof Banner) {
                    ViewPager2 pager = ((Banner) view).getViewPager2();
                    view = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
                }
                clickable(view).performClick();
            } else if (step.startsWith("tap:")) {
                View view = find(root, step.substring(4), false);
                if (view == null) {
                    throw new AssertionError("nothing on the screen shows " + step.substring(4));
                }
                clickable(view).performClick();
            } else if (step.equals("back")) {
                screen.onBackPressed();
            } else if (step.equals("enter")) {
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            }
            screen = show();
            if (screen == null) {
                return;
            }
        }
    }

    /**
     * Waits for the app's requests and background tasks, then plays the device's part: a screen
     * started opens over the one on top, which is paused and stopped; a finished screen is
     * destroyed, and the one below comes back. Prints the screen on top and saves it as a PNG.
     */
    private Activity show() throws Exception {
        while (true) {
            do {
                Net.until(() -> tasks.get() == 0);
                Net.settle();
            } while (tasks.get() > 0);
            ActivityController<? extends Activity> top = screens.peek();
            Intent next = shadowOf(top.get()).getNextStartedActivity();
            if (next != null) {
                top.pause();
                screens.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
                top.stop();
            } else if (top.get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (screens.isEmpty()) {
                    System.out.println("-- the app has closed");
                    return null;
                }
                screens.peek().restart().resume();
            } else {
                break;
            }
            for (ActivityController<? extends Activity> below : new ArrayList<>(screens)) {
                if (below != screens.peek() && below.get().isFinishing()) {
                    screens.remove(below.destroy());
                }
            }
        }
        Activity top = screens.peek().get();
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

    /**
     * The first visible view with that id.
     */
    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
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
