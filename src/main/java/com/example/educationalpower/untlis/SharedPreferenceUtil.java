package com.example.educationalpower.untlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. App calls init before any screen starts.
 */
public class SharedPreferenceUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("educationalpower", Context.MODE_PRIVATE);
    }

    /**
     * Floats are kept as floats, everything else as its text.
     */
    public static void SaveData(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, "" + value);
        }
        editor.apply();
    }

    /**
     * Returns "" for a key that was never saved.
     */
    public static String getStringData(String key) {
        return preferences.getString(key, "");
    }
}
