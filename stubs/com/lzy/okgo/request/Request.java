// Stand-in for OkGo 3 (com.lzy.okgo): one request class for GET and POST, sent asynchronously through OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

public class Request<T> {
    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String[]> headers = new ArrayList<>();

    public Request(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public Request<T> params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public Request<T> headers(String key, String value) {
        headers.add(new String[]{key, value});
        return this;
    }

    public void execute(final StringCallback callback) {
        okhttp3.Request request = buildRequest();
        if (request == null) {
            postError(callback);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body = null;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    postError(callback);
                    return;
                }
                final boolean ok = response.isSuccessful();
                // The result holds only the body string, whereas the library's Response also
                // carries the status code, headers, raw OkHttp response and any exception. This
                // stub also never calls the onStart and onFinish hooks that the library's
                // callbacks receive.
                final Response<String> result = new Response<>(body);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ok) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }
        });
    }

    private okhttp3.Request buildRequest() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(nonNull(e.getKey()), nonNull(e.getValue()));
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(nonNull(e.getKey()), nonNull(e.getValue()));
            }
            builder.url(urlBuilder.build()).get();
        }
        for (String[] h : headers) {
            builder.addHeader(h[0], nonNull(h[1]));
        }
        return builder.build();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * A failure gives a Response with a null body and no exception, whereas the library passes the
     * caught exception along.
     */
    private static void postError(final StringCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new Response<String>(null)));
    }
}
