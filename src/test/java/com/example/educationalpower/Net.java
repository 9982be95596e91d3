package com.example.educationalpower;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers. One server stand-in serves the whole run; the app is pointed at it before Baseurl
 * loads, so every test touches this class first.
 */
public class Net {
    public static ApiServer server;
    private static int port;

    static {
        restart("stubs/seed.json");
        System.setProperty("baseurl", server.base());
    }

    /**
     * Starts the server afresh, on the same address, from the given seed file.
     */
    public static void restart(String seed) {
        if (server != null) {
            server.stop();
        }
        System.setProperty("seed", seed);
        try {
            server = ApiServer.start(port);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        port = Integer.parseInt(server.base().replaceAll(".*:(\\d+)/", "$1"));
    }

    /**
     * Runs the main looper until no request is in flight and every reply has been handled.
     */
    public static void settle() {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("requests did not settle");
    }

    /**
     * Keeps the main looper running until done holds, for work on threads of the app's own.
     */
    public static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Logs phone in on the server, saves its token as LoginActivity does and returns it.
     */
    public static String login(String phone) throws Exception {
        post("api/verify_code", "", "phone", phone);
        String body = post("api/login", "", "phone", phone, "code", server.codeFor(phone));
        String token = body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        SharedPreferenceUtil.SaveData("token", token);
        return token;
    }

    /**
     * Posts a form to the server as token's user and returns the reply.
     */
    public static String post(String path, String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(server.base() + path).header("Authori-zation", "Bearer " + token)
                .post(body.build()).build();
        return new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build().newCall(request).execute().body().string();
    }

    /**
     * The order number in a reply that creates an order.
     */
    public static String orderId(String reply) {
        return reply.replaceAll(".*\"order_id\":\"([^\"]+)\".*", "$1");
    }

    /**
     * Starts an activity with String extras given as name, value pairs, and waits for its requests.
     */
    public static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Lays out a list and returns the view of its row at position.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a row, lets the reply arrive and returns what it started, if anything.
     */
    public static Intent tap(Activity activity, View view) {
        view.performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Pulls a SmartRefreshLayout down to refresh, or up to load more, as a user would.
     */
    public static void pull(View layout, boolean more) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) layout;
        if (more) {
            ((OnLoadMoreListener) ReflectionHelpers.getField(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        } else {
            ((OnRefreshListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onRefresh(refresh);
        }
    }

    public static int inFlight() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
