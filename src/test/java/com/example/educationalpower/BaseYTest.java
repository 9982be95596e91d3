/*
 * Checks the base-garden screens against Net's server seed data: the counts of banners, courses
 * and live rows, which screen and extras each tap starts, how a failed load and a refresh behave,
 * and how the screen looks with the empty seed. Each test logs in with its own phone number before
 * it opens a screen.
 */
package com.example.educationalpower;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.BaseClassDesActivity;
import com.example.educationalpower.activity.BaseYActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.WebBannerActivity;
import com.example.educationalpower.activity.WebBannertopActivity;
import com.example.educationalpower.activity.ZhiListActivity;
import com.example.educationalpower.untlis.Baseurl;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.educationalpower.HomeTest.assertStarts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseYTest {

    /**
     * Reads the adapter's item count of the RecyclerView with id list, so the result is the bound
     * data, not only the rows laid out.
     */
    private static int count(BaseYActivity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void theBaseGardenLoadsAndEachTapOpensItsScreen() throws Exception {
        Net.login("13500000001");
        // Only the screen built next asks for the garden data at an address under Baseurl.url
        // named none. The real address is restored straight after setup, so later screens load
        // normally. The tap further down then starts nothing.
        String address = Baseurl.jidides;
        Baseurl.jidides = Baseurl.url + "none";
        BaseYActivity failed = Robolectric.buildActivity(BaseYActivity.class).setup().get();
        Baseurl.jidides = address;
        Net.settle();
        assertNull(Net.tap(failed, failed.findViewById(R.id.jiaoshitoayang)));
        BaseYActivity activity = Net.start(BaseYActivity.class);
        // The banner's real count excludes any extra looping pages, so 2 is the number of seeded
        // banners.
        assertEquals(2, ((Banner) activity.findViewById(R.id.banner)).getRealCount());
        assertEquals(5, count(activity, R.id.kecheng_recy));
        RecyclerView lives = activity.findViewById(R.id.Boutique_recy);
        assertEquals(3, lives.getAdapter().getItemCount());
        // The first three live rows take these backgrounds in order; row 1 also shows the 未开始
        // status.
        int[] backs = {R.drawable.red, R.drawable.lanque, R.drawable.huique};
        for (int i = 0; i < 3; i++) {
            assertEquals(backs[i], shadowOf(Net.row(lives, i).findViewById(R.id.lin_back).getBackground()).getCreatedFromResId());
        }
        assertEquals("未开始", Net.text(Net.row(lives, 1), R.id.type));

        // The third course row (index 2) carries cate 2, column 12 and po 303 to the lesson
        // screen.
        assertStarts(Net.tap(activity, Net.row(activity.findViewById(R.id.kecheng_recy), 2)), ClassTypeDesActivity.class,
                "cate_id", "2", "course_cate_id", "0", "column_id", "12", "po", "303");
        assertStarts(Net.tap(activity, Net.row(lives, 0)), WebBannerActivity.class, "baseurl", Net.server.base() + "h5/live1");
        assertStarts(Net.tap(activity, activity.findViewById(R.id.zhibolin)), ZhiListActivity.class);
        assertStarts(Net.tap(activity, activity.findViewById(R.id.shaungxiangyangyu)), BaseClassDesActivity.class, "id", "12", "cate_id", "2");
        assertStarts(Net.tap(activity, activity.findViewById(R.id.guanlizhiyao)), BaseClassDesActivity.class, "id", "14", "cate_id", "2");
        // The banner click handler is called directly with a position and null data. Position 0
        // opens the top web screen with baseurl 21 and its title; position 1 opens the plain web
        // screen on h5/banner2.
        activity.OnBannerClick(null, 0);
        assertStarts(shadowOf(activity).getNextStartedActivity(), WebBannertopActivity.class, "baseurl", "21", "title", "基地园招募");
        activity.OnBannerClick(null, 1);
        assertStarts(shadowOf(activity).getNextStartedActivity(), WebBannerActivity.class, "baseurl", Net.server.base() + "h5/banner2");

        // The row is taken before the pull, so the tap afterwards checks that a row bound before
        // the reload still opens po 303. The counts stay 5, 3 and 2, so the reload does not add to
        // the lists.
        View row = Net.row(activity.findViewById(R.id.kecheng_recy), 2);
        Net.pull(activity.findViewById(R.id.refreshLayout), false);
        assertStarts(Net.tap(activity, row), ClassTypeDesActivity.class, "po", "303");
        assertEquals(5, count(activity, R.id.kecheng_recy));
        assertEquals(3, lives.getAdapter().getItemCount());
        assertEquals(2, ((Banner) activity.findViewById(R.id.banner)).getRealCount());
    }

    @Test
    public void liveListAndColumnOpenTheirItems() throws Exception {
        Net.login("13500000002");
        ZhiListActivity live = Net.start(ZhiListActivity.class);
        RecyclerView lives = live.findViewById(R.id.recyclerView_item);
        assertEquals(3, lives.getAdapter().getItemCount());
        assertStarts(Net.tap(live, Net.row(lives, 2)), WebBannerActivity.class, "baseurl", Net.server.base() + "h5/live1", "title", "基地园教研分享");
        BaseClassDesActivity column = Net.start(BaseClassDesActivity.class, "id", "11", "cate_id", "2");
        assertEquals("教师陶养", Net.text(column.getWindow().getDecorView(), R.id.base_title));
        RecyclerView courses = column.findViewById(R.id.recyclerView_item);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertStarts(Net.tap(column, Net.row(courses, 1)), ClassTypeDesActivity.class, "cate_id", "2", "column_id", "11", "po", "302");
    }

    @Test
    public void withoutStreamsTheLivePartsHideAndAMissingColumnStartsNothing() throws Exception {
        Net.restart("src/test/resources/seed-empty.json");
        try {
            Net.login("13500000003");
            BaseYActivity activity = Net.start(BaseYActivity.class);
            assertEquals(View.GONE, activity.findViewById(R.id.jingpin_lin).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.zhibolin).getVisibility());
            assertNull(Net.tap(activity, activity.findViewById(R.id.ertongneiqu)));
            assertStarts(Net.tap(activity, activity.findViewById(R.id.jiaoshitoayang)), BaseClassDesActivity.class, "id", "11");
        } finally {
            // Runs even when an assertion fails, so the later tests get the usual seed back.
            Net.restart("stubs/seed.json");
        }
    }
}
