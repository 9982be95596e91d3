/*
 * Robolectric tests of LoginActivity and of token expiry, run against Net.server. The login helper
 * settles earlier work, fills the phone, taps get-code and then fills the code, using the server's
 * real code when none is given. A correct code saves a 32-character token, opens MainActivity and
 * finishes the login screen. A wrong code shows the server's message and saves nothing, and empty
 * fields send no request. A rejected saved token clears it and returns to LoginActivity.
 */
package com.example.educationalpower;

import android.content.Intent;
import android.widget.EditText;

import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.MainActivity;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login(String phone, String code) {
        Net.settle();
        LoginActivity activity = Net.start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        // Net.tap settles, so the verify_code request has completed before codeFor reads the code.
        Net.tap(activity, activity.findViewById(R.id.huoqu));
        ((EditText) activity.findViewById(R.id.code)).setText(code == null ? Net.server.codeFor(phone) : code);
        return activity;
    }

    @Test
    public void theCodeFromTheServerLogsIn() {
        LoginActivity activity = login("13800000010", null);
        Intent next = Net.tap(activity, activity.findViewById(R.id.denglu));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The saved token must be the 32-character value taken from the login reply.
        assertEquals(32, SharedPreferenceUtil.getStringData("token").length());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity activity = login("13800000011", "000000");
        assertNull(Net.tap(activity, activity.findViewById(R.id.denglu)));
        assertEquals("验证码错误", Net.toast());
        // getStringData yields an empty string when no token was ever saved.
        assertEquals("", SharedPreferenceUtil.getStringData("token"));
    }

    @Test
    public void emptyFieldsSendNothing() {
        LoginActivity activity = login("", "");
        // Tapping get-code with an empty phone only shows this toast.
        assertEquals("请输入手机号", Net.toast());
        activity.findViewById(R.id.denglu).performClick();
        // Checked right after the click and before any settle, so a request fired by the click
        // would still be running.
        assertEquals(0, OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
        Net.settle();
        assertEquals("请输入手机号和验证码", Net.toast());
    }

    @Test
    public void anExpiredTokenGoesBackToLogin() {
        Net.settle();
        // The server does not recognise this token, so MainActivity's first request reports the
        // login as expired.
        SharedPreferenceUtil.SaveData("token", "expired");
        MainActivity activity = Net.start(MainActivity.class);
        assertEquals("登录已过期，请重新登录", Net.toast());
        assertEquals("", SharedPreferenceUtil.getStringData("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
