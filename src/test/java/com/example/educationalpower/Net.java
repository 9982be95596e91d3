package com.example.educationalpower;

import android.os.Looper;

import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * One server stand-in for the whole test run; the app is pointed at it before Baseurl loads.
 */
public class Net {
    public static final ApiServer server;

    static {
        try {
            server = ApiServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("baseurl", server.base());
    }

    /**
     * Runs the main looper until no request is in flight and every reply has been handled.
     */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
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
     * Logs phone in on the server, saves its token as the app does and returns it.
     */
    public static String login(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
        client.newCall(new Request.Builder().url(server.base() + "api/verify_code")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        String body = client.newCall(new Request.Builder().url(server.base() + "api/login")
                .post(new FormBody.Builder().add("phone", phone).add("code", server.codeFor(phone)).build()).build())
                .execute().body().string();
        String token = body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        SharedPreferenceUtil.SaveData("token", token);
        return token;
    }
}
