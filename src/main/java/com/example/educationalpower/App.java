package com.example.educationalpower;

import android.app.Application;

import com.example.educationalpower.untlis.SharedPreferenceUtil;

/**
 * Gives SharedPreferenceUtil its Context before any screen starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
    }
}
