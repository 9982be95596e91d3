/*
 * Robolectric tests of the app's start: MainActivity's four-tab layout, and a scripted run of
 * AppStart. The scripted test hands AppStart its steps through the steps system property and
 * captures System.out. It restores System.out and clears the property in finally, so later tests
 * see neither.
 */
package com.example.educationalpower;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.activity.MainActivity;
import com.example.educationalpower.fragment.Homefragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainActivityOpensOnTheHomeTabOfFour() throws Exception {
        Net.login("13800000001");
        MainActivity activity = Net.start(MainActivity.class);
        XTabLayout tabs = activity.findViewById(R.id.xTablayout);
        // There are four tab children because the XTabLayout in use adds one TextView per pager
        // page; clicking the fourth tab moves the pager to 3 at once.
        assertEquals(4, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("已完成", ((TextView) tabs.getChildAt(3)).getText());
        ViewPager pager = activity.findViewById(R.id.view_page);
        Homefragment home = (Homefragment) pager.getAdapter().instantiateItem(pager, 0);
        assertNotNull(home.getView().findViewById(R.id.banner));
        assertEquals(2, home.jingList.size());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void theReadmeExampleBuysThroughThePurchasePopup() throws Exception {
        System.setProperty("steps", "type:请输入手机号=13800000005;tap:获取验证码;type:请输入验证码=<sms>;tap:登录;"
                + "tap:精品·情绪管理;tap:孩子发脾气怎么办;tap:确定;tap:#tijiao;back;back;tap:待支付");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new AppStart().start();
        } finally {
            System.setOut(out);
            System.clearProperty("steps");
        }
        // Each step's output begins with "== " and its step text, so index 0 holds whatever came
        // first and index k is step k: 6 is the lesson tap with its purchase dialog, 8 is the
        // #tijiao tap with the WeChat toast, and 11 is the tap on 待支付.
        String[] steps = printed.toString("UTF-8").split("== ");
        assertTrue(steps[6].contains("[dialog] 您还没有购买该课程，请先购买课程在进行学习 | 取消 | 确定"));
        assertTrue(steps[8].contains("您还没有安装微信"));
        assertTrue(steps[11].startsWith("tap:待支付\n-- MainActivity\n订单号："));
        assertTrue(steps[11].contains("栏目：精品·情绪管理"));
    }
}
