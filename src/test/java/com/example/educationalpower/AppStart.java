package com.example.educationalpower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server stand-in, runs MainActivity with its storage
 * mounted, prints what the screen and any dialog over it show and saves the screen as
 * target/screen.png. The system property "steps" plays a user's steps, ';'-separated:
 * "type:<hint>=<text>" types into the field with that hint ("<sms>" is the code the SMS stand-in
 * sent to the phone typed last), "tap:<text>" taps the view showing that text, "tap:#<id name>" the
 * first view shown with that id (for a banner, its picture on show), "pull:down" and "pull:up" pull
 * the list on show, "back" presses back, "enter" presses Enter in the field typed into last. Steps
 * look in a dialog first. Without steps it checks that a new user is sent to login.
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
            Dialog dialog = dialog(screen);
            List<View> windows = dialog == null ? Arrays.asList(screen.getWindow().getDecorView())
                    : Arrays.asList(dialog.getWindow().getDecorView(), screen.getWindow().getDecorView());
            if (step.startsWith("type:")) {
                String[] hintText = step.substring(5).split("=", 2);
                field = (EditText) find(windows, root -> find(root, hintText[0], true));
                phone = field.getInputType() == android.text.InputType.TYPE_CLASS_PHONE ? hintText[1] : phone;
                field.setText(hintText[1].equals("<sms>") ? Net.server.codeFor(phone) : hintText[1]);
            } else if (step.startsWith("tap:#")) {
                int id = screen.getResources().getIdentifier(step.substring(5), "id", screen.getPackageName());
                View view = find(windows, root -> find(root, id));
                if (view == null) {
                    throw new AssertionError("nothing on the screen has the id " + step.substring(5));
                }
                if (view instanceof Banner) {
                    ViewPager2 pager = ((Banner) view).getViewPager2();
                    view = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
                }
                clickable(view).performClick();
            } else if (step.startsWith("tap:")) {
                View view = find(windows, root -> find(root, step.substring(4), false));
                if (view == null) {
                    throw new AssertionError("nothing on the screen shows " + step.substring(4));
                }
                clickable(view).performClick();
            } else if (step.startsWith("pull:")) {
                View list = find(windows, root -> find(root, SmartRefreshLayout.class));
                if (list == null) {
                    throw new AssertionError("nothing on the screen can be pulled");
                }
                drag(list, step.equals("pull:up") ? -1 : 1);
            } else if (step.equals("back")) {
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    screen.onBackPressed();
                }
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
     * Whether a thread of the app's own (such as the one that shares to WeChat) is still running.
     */
    private static boolean appThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getClass().getName().startsWith("com.example.educationalpower"));
    }

    /**
     * The dialog showing over the screen, if any: the last shown that is still showing.
     */
    private static Dialog dialog(Activity screen) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == screen) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * The first view found in the windows, the dialog's before the screen's.
     */
    private static View find(List<View> windows, Function<View, View> finder) {
        for (View root : windows) {
            View found = finder.apply(root);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Drags a finger from the middle of the view by its height, down (1) or up (-1), then lets
     * the springing back and what it started play out.
     */
    private static void drag(View view, int direction) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x,
                    y + direction * i * view.getHeight() / 20f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 21 * 16, MotionEvent.ACTION_UP, x,
                y + direction * view.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Net.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Waits for the app's requests, background tasks and threads, then plays the device's part: a
     * screen started opens over the one on top, which is paused and stopped; a finished screen is
     * destroyed, and the one below comes back. Prints the screen on top, then any dialog showing
     * over it, and saves the screen as a PNG.
     */
    private Activity show() throws Exception {
        while (true) {
            do {
                Net.until(() -> tasks.get() == 0 && !appThreads());
                Net.settle();
            } while (tasks.get() > 0 || appThreads());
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
        Dialog dialog = dialog(top);
        if (dialog != null) {
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return top;
    }

    /**
     * The field on show with that hint, or the view on show with that text that can be tapped.
     */
    static View find(View view, String text, boolean hint) {
        if (!shown(view)) {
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
     * The first view on show with that id, or of that class.
     */
    private static View find(View view, Object idOrClass) {
        if (!shown(view)) {
            return null;
        }
        if (idOrClass.equals(view.getId()) || idOrClass.equals(view.getClass())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idOrClass);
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

    /**
     * Whether the view is visible and not wholly left or right of its window, as the pages of a
     * ViewPager beside the one on show are.
     */
    private static boolean shown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getVisibility() == View.VISIBLE
                && (view.getWidth() == 0 || at[0] < view.getRootView().getWidth() && at[0] + view.getWidth() > 0);
    }

    /**
     * The texts on show, an empty field's hint in brackets, and what a web view was given: the
     * text of its HTML or the address it loaded.
     */
    static String texts(View view) {
        if (!shown(view)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            sb.append("[").append(((EditText) view).getHint()).append("] | ");
        } else if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            String given = web.getLastLoadDataWithBaseURL() != null ? Jsoup.parse(web.getLastLoadDataWithBaseURL().data).text()
                    : web.getLastLoadedUrl();
            sb.append(given == null ? "" : given + " | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
