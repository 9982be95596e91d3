/*
 * Robolectric tests of MainActivity's home tab and of the screens it leads to, run against
 * Net.server and its seed data. They check the sizes of the loaded lists, where each tap and
 * banner goes, the refresh throttling on pulls, and the placeholders shown for an empty seed. They
 * also cover the web pages, the article detail and paging, the course lists, search and the column
 * screens. Each test logs in a different phone number first. assertStarts and home are shared
 * helpers that CoursewareTest also uses.
 */
package com.example.educationalpower;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.educationalpower.activity.BaseYActivity;
import com.example.educationalpower.activity.ClassFuDesActivity;
import com.example.educationalpower.activity.ClassGongDesActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.ClassjiaDesActivity;
import com.example.educationalpower.activity.HotListActivity;
import com.example.educationalpower.activity.JingpinActivity;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.MainActivity;
import com.example.educationalpower.activity.SerchListActivity;
import com.example.educationalpower.activity.WebActivity;
import com.example.educationalpower.activity.WebBannerActivity;
import com.example.educationalpower.activity.WebBannertopActivity;
import com.example.educationalpower.activity.WelfareActivity;
import com.example.educationalpower.activity.YiActivity;
import com.example.educationalpower.fragment.Homefragment;
import com.example.educationalpower.untlis.Baseurl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Checks that intent starts type with the given extras (name, value pairs).
     */
    static void assertStarts(Intent intent, Class<? extends Activity> type, String... extras) {
        // The intent must name its component explicitly. A null intent, meaning nothing started,
        // fails here with a NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Extras come in name, value pairs. For ("id", "51"), getStringExtra("id") must equal
        // "51", and a failure message shows the extra's name. An odd count throws on the last
        // name, and a non-String extra reads as null.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    static Homefragment home(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_page);
        // Asks the pager's adapter for page 0 and casts it, so the home tab must stay at position
        // 0.
        return (Homefragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    @Test
    public void homeLoadsAndEachTapOpensItsScreen() throws Exception {
        Net.login("13600000001");
        MainActivity activity = Net.start(MainActivity.class);
        Homefragment home = home(activity);
        View view = home.getView();
        // The expected sizes come straight from the seed: 2 featured, 4 hot, 3 banners and 3 news
        // items.
        assertEquals(2, home.jingList.size());
        assertEquals(4, home.hotlist.size());
        assertEquals(3, home.startDates.size());
        assertEquals(3, home.zixunlist.size());
        // The section is visible because the seed has articles; the empty-seed test checks that it
        // hides.
        assertEquals(View.VISIBLE, view.findViewById(R.id.yiyan_lin).getVisibility());
        assertEquals("教师的自我修养", Net.text(Net.row(view.findViewById(R.id.hot_recy), 2), R.id.name));

        // Each tap pops the next started intent off the activity's queue, so every assertion sees
        // only the intent from its own tap.
        assertStarts(Net.tap(activity, Net.row(view.findViewById(R.id.Boutique_recy), 0)), ClassFuDesActivity.class, "id", "51", "cate_id", "5");
        // Hot row 3 carries all four extras, with column 0 and po 401.
        assertStarts(Net.tap(activity, Net.row(view.findViewById(R.id.hot_recy), 3)), ClassTypeDesActivity.class,
                "cate_id", "3", "course_cate_id", "31", "column_id", "0", "po", "401");
        assertStarts(Net.tap(activity, Net.row(view.findViewById(R.id.give_recy), 1)), ClassTypeDesActivity.class, "cate_id", "4", "po", "102");
        assertStarts(Net.tap(activity, Net.row(view.findViewById(R.id.esay_recy), 0)), LookDesActivity.class, "id", "1");
        // Here baseurl is "23" and not an address; webScreensShowTheirPageOrBanner shows that this
        // screen loads page data rather than a URL.
        assertStarts(Net.tap(activity, view.findViewById(R.id.yuguo)), WebBannertopActivity.class, "baseurl", "23", "title", "育儿文章精选");
        assertStarts(Net.tap(activity, view.findViewById(R.id.seacher)), SerchListActivity.class);
        assertStarts(Net.tap(activity, view.findViewById(R.id.yiyanyixing)), YiActivity.class);
        // Two different views both open YiActivity.
        assertStarts(Net.tap(activity, view.findViewById(R.id.yiyan_lin)), YiActivity.class);
        assertStarts(Net.tap(activity, view.findViewById(R.id.gognyi)), ClassGongDesActivity.class);
        assertStarts(Net.tap(activity, view.findViewById(R.id.jidi)), BaseYActivity.class);
        assertStarts(Net.tap(activity, view.findViewById(R.id.jiaclass)), ClassjiaDesActivity.class, "id", "3");
        assertStarts(Net.tap(activity, view.findViewById(R.id.jingpin_lin)), JingpinActivity.class);
        assertStarts(Net.tap(activity, view.findViewById(R.id.hot_lin)), HotListActivity.class);
        assertStarts(Net.tap(activity, view.findViewById(R.id.gongyi_lin)), WelfareActivity.class);

        // Banner taps are called directly with a null view, and the started intent is read without
        // settling, so the routing by banner index must start the activity synchronously.
        home.OnBannerClick(null, 0);
        assertStarts(shadowOf(activity).getNextStartedActivity(), WebBannerActivity.class, "baseurl", Net.server.base() + "h5/banner1");
        home.OnBannerClick(null, 1);
        assertStarts(shadowOf(activity).getNextStartedActivity(), WebActivity.class, "baseurl", Net.server.base() + "h5/banner2");
        home.OnBannerClick(null, 2);
        // Banner 2 opens a course and banner 3 a column, with the same extras the matching list
        // taps pass.
        assertStarts(shadowOf(activity).getNextStartedActivity(), ClassTypeDesActivity.class, "cate_id", "4", "column_id", "41", "po", "101");
        home.OnBannerClick(null, 3);
        assertStarts(shadowOf(activity).getNextStartedActivity(), ClassFuDesActivity.class, "id", "51", "cate_id", "5");
    }

    @Test
    public void onlyEveryFifthPullReloadsAndTheListsAreNotDoubled() throws Exception {
        Net.login("13600000002");
        // Points the home request at a missing path only while the first activity is set up. The
        // address is restored before settle and before the next start, so later requests hit the
        // real endpoint.
        String address = Baseurl.home;
        Baseurl.home = Baseurl.url + "none";
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Baseurl.home = address;
        Net.settle();
        // After a failed home load, tapping the parenting-class entry starts nothing.
        assertNull(Net.tap(failed, home(failed).getView().findViewById(R.id.jiaclass)));
        MainActivity activity = Net.start(MainActivity.class);
        Homefragment home = home(activity);
        View refresh = home.getView().findViewById(R.id.refreshLayout);
        for (int pull = 1; pull <= 3; pull++) {
            Net.pull(refresh, false);
            // No call is queued right after pulls 1 to 3, checked before any settle, so these
            // pulls send no request and the list keeps its 4 items.
            assertEquals(0, Net.inFlight());
            assertEquals(4, home.hotlist.size());
        }
        // The row is laid out and the first item captured before the reloading pull.
        View row = Net.row(home.getView().findViewById(R.id.hot_recy), 3);
        Object first = home.hotlist.get(0);
        Net.pull(refresh, false);
        // Net.tap settles, so by the next assertions the reload has landed, and the old row still
        // opens po 401.
        assertStarts(Net.tap(activity, row), ClassTypeDesActivity.class, "po", "401");
        // A new first object with the size still 4 shows that the lists were replaced, not
        // appended to, and the news list likewise stays at 3.
        assertNotSame(first, home.hotlist.get(0));
        assertEquals(4, home.hotlist.size());
        assertEquals(3, home.zixunlist.size());
    }

    @Test
    public void withoutArticlesOrCoursesTheSectionHidesAndListsShowThePlaceholder() throws Exception {
        // Net.server is shared by the whole run, so the finally block reseeds it with the normal
        // data even if an assertion fails.
        Net.restart("src/test/resources/seed-empty.json");
        try {
            Net.login("13600000003");
            Homefragment home = home(Net.start(MainActivity.class));
            assertEquals(View.GONE, home.getView().findViewById(R.id.yiyan_lin).getVisibility());
            // With no data, both the article list and the charity course list show the zhanwu
            // placeholder.
            for (Activity list : new Activity[]{Net.start(YiActivity.class), Net.start(WelfareActivity.class)}) {
                assertEquals(View.VISIBLE, list.findViewById(R.id.zhanwu).getVisibility());
            }
        } finally {
            Net.restart("stubs/seed.json");
        }
    }

    @Test
    public void webScreensShowTheirPageOrBanner() throws Exception {
        Net.login("13600000004");
        WebBannerActivity web = Net.start(WebBannerActivity.class, "baseurl", Net.server.base() + "h5/banner1", "title", "T");
        // WebBannerActivity loads its baseurl extra directly as the page address.
        assertEquals(Net.server.base() + "h5/banner1", shadowOf(web.webView).getLastLoadedUrl());
        WebBannertopActivity top = Net.start(WebBannertopActivity.class, "baseurl", "23", "title", "T");
        // This screen fills its WebView through loadDataWithBaseURL. The title shown differs from
        // the "T" extra, so it comes from the reply.
        assertTrue(shadowOf(top.webView).getLastLoadDataWithBaseURL().data.contains("每周更新"));
        assertEquals("育儿文章精选", Net.text(top.getWindow().getDecorView(), R.id.base_title));
    }

    @Test
    public void anArticleShowsWithRecommendationsThatOpenAgain() throws Exception {
        Net.login("13600000005");
        LookDesActivity activity = Net.start(LookDesActivity.class, "id", "2", "image", "");
        assertEquals("别让“快点”毁了孩子", Net.text(activity.getWindow().getDecorView(), R.id.name));
        RecyclerView recommend = activity.findViewById(R.id.recy_item);
        // The seed gives three recommendations, and the first one reopens the article screen for
        // article 1.
        assertEquals(3, recommend.getAdapter().getItemCount());
        assertStarts(Net.tap(activity, Net.row(recommend, 0)), LookDesActivity.class, "id", "1");
    }

    @Test
    public void theArticleListStopsAfterItsLastPage() throws Exception {
        Net.login("13600000006");
        YiActivity activity = Net.start(YiActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView_item);
        assertEquals(5, list.getAdapter().getItemCount());
        // No toast yet, because the first page loaded without reaching the end.
        assertNull(Net.toast());
        // Pulls up to load more. The next page is empty, so the end-of-data toast appears and the
        // count stays at 5.
        Net.pull(activity.findViewById(R.id.refreshLayout), true);
        Net.settle();
        assertEquals("没有更多数据了", Net.toast());
        assertEquals(5, list.getAdapter().getItemCount());
        // The last row, at index 4, opens article 5.
        assertStarts(Net.tap(activity, Net.row(list, 4)), LookDesActivity.class, "id", "5");
    }

    @Test
    public void courseListsShowTheirKindAndOpenTheCourse() throws Exception {
        Net.login("13600000007");
        Activity[] screens = {Net.start(WelfareActivity.class), Net.start(JingpinActivity.class), Net.start(HotListActivity.class)};
        // Parallel arrays indexed with screens. The charity and hot lists share the same first
        // course, and the hot list has 4 items against 3 for the others.
        String[] first = {"如何陪孩子读绘本", "入学前的能力准备", "如何陪孩子读绘本"};
        int[] counts = {3, 3, 4};
        for (int i = 0; i < screens.length; i++) {
            RecyclerView list = screens[i].findViewById(R.id.recyclerView_item);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            assertEquals(first[i], Net.text(Net.row(list, 0), R.id.name));
        }
        // Featured row 2 opens a course with no course category, column 52 and po 203.
        assertStarts(Net.tap(screens[1], Net.row((RecyclerView) screens[1].findViewById(R.id.recyclerView_item), 2)),
                ClassTypeDesActivity.class, "cate_id", "5", "course_cate_id", "0", "column_id", "52", "po", "203");
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndFindsCourses() throws Exception {
        Net.login("13600000008");
        SerchListActivity activity = Net.start(SerchListActivity.class);
        activity.findViewById(R.id.sousuo).performClick();
        // Zero calls right after the click, before any settle, shows that an empty keyword sends
        // nothing. The toast is read only after the looper runs.
        assertEquals(0, Net.inFlight());
        Net.settle();
        assertEquals("请输入关键字", Net.toast());
        ((EditText) activity.findViewById(R.id.keyword)).setText("孩子");
        activity.findViewById(R.id.sousuo).performClick();
        Net.settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView_item);
        // Searching the keyword finds four courses, and the first opens po 101.
        assertEquals(4, list.getAdapter().getItemCount());
        assertStarts(Net.tap(activity, Net.row(list, 0)), ClassTypeDesActivity.class, "po", "101");
    }

    @Test
    public void columnScreensListTheirCoursesOrCategories() throws Exception {
        Net.login("13600000009");
        ClassGongDesActivity gong = Net.start(ClassGongDesActivity.class);
        assertEquals("公益课堂", Net.text(gong.getWindow().getDecorView(), R.id.base_title));
        assertEquals(3, ((RecyclerView) gong.findViewById(R.id.recyclerView_item)).getAdapter().getItemCount());
        ClassFuDesActivity fu = Net.start(ClassFuDesActivity.class, "id", "51", "cate_id", "5");
        // The column screen takes its title from the reply for column 51 and lists 2 courses.
        assertEquals("精品·幼小衔接", Net.text(fu.getWindow().getDecorView(), R.id.base_title));
        RecyclerView courses = fu.findViewById(R.id.recyclerView_item);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertStarts(Net.tap(fu, Net.row(courses, 1)), ClassTypeDesActivity.class, "column_id", "51", "po", "202");
        ClassjiaDesActivity jia = Net.start(ClassjiaDesActivity.class, "id", "3");
        RecyclerView cates = jia.findViewById(R.id.recyclerView_item);
        // Category rows show their update count in the type field, and row 1 opens category 32
        // with po 0.
        assertEquals("已更新至2期", Net.text(Net.row(cates, 0), R.id.type));
        assertStarts(Net.tap(jia, Net.row(cates, 1)), ClassTypeDesActivity.class,
                "cate_id", "3", "course_cate_id", "32", "column_id", "0", "po", "0");
    }
}
