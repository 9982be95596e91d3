package com.example.educationalpower;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.activity.MainActivity;
import com.example.educationalpower.fragment.Homefragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainActivityOpensOnTheHomeTabOfFour() throws Exception {
        Net.login("13800000001");
        MainActivity activity = Net.start(MainActivity.class);
        XTabLayout tabs = activity.findViewById(R.id.xTablayout);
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
}
