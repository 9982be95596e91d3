// Stand-in for OkGo 3 (com.lzy.okgo): callback receiving the response body as a String on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Log.e("OkGo", "request failed, body: " + (response == null ? null : response.body()));
    }
}
