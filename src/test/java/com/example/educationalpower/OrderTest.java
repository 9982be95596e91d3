/*
 * Robolectric tests of the order, recharge and favourites screens: each test logs in under a
 * different phone number, seeds server data through the Net helper, starts activities and checks
 * adapter counts, row texts, toasts and the activities that taps start. The tab helper moves
 * MainActivity's pager and settles before reading a page's fragment view; pages 1, 2 and 3 hold
 * the favourites, unpaid and completed lists. Net.server.markPaid marks orders paid on the server,
 * and pause().resume() is what makes the screens reload their lists and balance.
 */
package com.example.educationalpower;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.MainActivity;
import com.example.educationalpower.activity.OrderDesActivity;
import com.example.educationalpower.activity.RechargeActicity;
import com.example.educationalpower.activity.SubmitOrderActivity;
import com.example.educationalpower.activity.YIListActivity;
import com.example.educationalpower.fragment.Curriculumfragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.example.educationalpower.HomeTest.assertStarts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Moves the pager before Net.settle, then reaches the page through the adapter's
     * instantiateItem and returns that Fragment's view.
     */
    private static View tab(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_page);
        pager.setCurrentItem(position);
        Net.settle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView_item);
    }

    @Test
    public void ordersArePagedByTabAndOpenTheirDetails() throws Exception {
        // Creates twelve column orders for product 52 and marks only the first paid, giving 11
        // unpaid and 1 completed; 11 is one more than the first page of ten.
        String token = Net.login("13200000001");
        for (int i = 0; i < 12; i++) {
            String order = Net.orderId(Net.post("api/order/create", token, "productId", "52", "type", "column"));
            if (i == 0) {
                Net.server.markPaid(order);
            }
        }
        MainActivity activity = Net.start(MainActivity.class);
        View unpaid = tab(activity, 2);
        assertEquals(10, list(unpaid).getAdapter().getItemCount());
        assertEquals("待支付", Net.text(Net.row(list(unpaid), 0), R.id.order_type));
        // A pull with true loads the next page, so the count goes 10 → 11 with no toast; a further
        // pull finds nothing more and must toast 没有更多数据了.
        Net.pull(unpaid.findViewById(R.id.refreshLayout), true);
        Net.settle();
        assertEquals(11, list(unpaid).getAdapter().getItemCount());
        assertNull(Net.toast());
        Net.pull(unpaid.findViewById(R.id.refreshLayout), true);
        Net.settle();
        assertEquals("没有更多数据了", Net.toast());
        // The 11th row is captured before the pull with false reloads the list back to its first
        // 10 rows; a tap on that captured view must still open the order details.
        View last = Net.row(list(unpaid), 10);
        Net.pull(unpaid.findViewById(R.id.refreshLayout), false);
        assertStarts(Net.tap(activity, last), OrderDesActivity.class);
        assertEquals(10, list(unpaid).getAdapter().getItemCount());

        View paid = tab(activity, 3);
        assertEquals(1, list(paid).getAdapter().getItemCount());
        // The row text is 订单号： followed by the order number; with the prefix stripped, it is the
        // id extra the detail screen takes.
        String number = Net.text(Net.row(list(paid), 0), R.id.order_phone).replace("订单号：", "");
        OrderDesActivity des = Net.start(OrderDesActivity.class, "id", number);
        assertEquals("订单号：" + number, Net.text(des.getWindow().getDecorView(), R.id.order_phone));
        assertEquals("栏目：精品·情绪管理", Net.text(des.getWindow().getDecorView(), R.id.name));
        assertEquals("已完成", Net.text(des.getWindow().getDecorView(), R.id.order_type));
        // Tapping the completed row must pass that same number as the id extra.
        View row = Net.row(list(paid), 0);
        Net.pull(paid.findViewById(R.id.refreshLayout), false);
        assertStarts(Net.tap(activity, row), OrderDesActivity.class, "id", number);
    }

    @Test
    public void withoutOrdersThePlaceholderShowsAndNoPageIsPast() throws Exception {
        Net.login("13200000002");
        View unpaid = tab(Net.start(MainActivity.class), 2);
        // A new account with no orders shows the zhanwu placeholder, and a load-more pull must
        // give no no-more-data toast.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.zhanwu).getVisibility());
        Net.pull(unpaid.findViewById(R.id.refreshLayout), true);
        Net.settle();
        assertNull(Net.toast());
    }

    @Test
    public void aSubmittedOrderStaysUnpaidUntilItIsPaid() throws Exception {
        Net.login("13200000003");
        SubmitOrderActivity submit = Net.start(SubmitOrderActivity.class, "productId", "51", "type", "column");
        assertEquals("精品·幼小衔接", Net.text(submit.getWindow().getDecorView(), R.id.name));
        assertEquals("¥59.00", Net.text(submit.getWindow().getDecorView(), R.id.prices));
        // The submit tap toasts the missing WeChat app, yet it must leave exactly one unpaid order
        // behind.
        Net.tap(submit, submit.findViewById(R.id.tijiao));
        assertEquals("您还没有安装微信", Net.toast());

        // Built through Robolectric so the controller stays available for pause().resume(), which
        // must reload the tabs.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Net.settle();
        RecyclerView unpaid = list(tab(main.get(), 2));
        assertEquals(1, unpaid.getAdapter().getItemCount());
        // After markPaid and a resume, the unpaid list goes 1 → 0 and the completed tab gains the
        // order.
        Net.server.markPaid(Net.text(Net.row(unpaid, 0), R.id.order_phone).replace("订单号：", ""));
        main.pause().resume();
        Net.settle();
        assertEquals(0, unpaid.getAdapter().getItemCount());
        assertEquals(1, list(tab(main.get(), 3)).getAdapter().getItemCount());
        // With the column paid, the course screen must stay open and list 2 lookBeans on its first
        // tab.
        ClassTypeDesActivity course = CourseTest.open("5", "51", "0", "0");
        assertFalse(course.isFinishing());
        assertEquals(2, ((Curriculumfragment) CourseTest.tab(course, 0)).lookBeans.size());
    }

    @Test
    public void aRechargeOrderAddsCoinsOnlyOncePaid() throws Exception {
        String token = Net.login("13200000004");
        ActivityController<RechargeActicity> controller = Robolectric.buildActivity(RechargeActicity.class).setup();
        Net.settle();
        RechargeActicity recharge = controller.get();
        assertEquals("0易币", Net.text(recharge.getWindow().getDecorView(), R.id.jine));
        RecyclerView amounts = recharge.findViewById(R.id.recy_item);
        assertEquals("60易币", Net.text(Net.row(amounts, 0), R.id.prices));
        Net.tap(recharge, Net.row(amounts, 0));
        assertTrue(Net.row(amounts, 0).isSelected());
        // The tapped 60易币 row is selected but its order is unpaid, so after a resume the balance
        // still reads 0易币.
        assertEquals("您还没有安装微信", Net.toast());
        controller.pause().resume();
        Net.settle();
        assertEquals("0易币", Net.text(recharge.getWindow().getDecorView(), R.id.jine));

        // Takes the recharge order from the account's unpaid list (page 1, limit 10, paid 0) and
        // marks it paid; only then does the resumed balance read 60易币.
        Net.server.markPaid(Net.orderId(Net.post("api/order/list", token, "page", "1", "limit", "10", "paid", "0")));
        controller.pause().resume();
        Net.settle();
        assertEquals("60易币", Net.text(recharge.getWindow().getDecorView(), R.id.jine));
        assertStarts(Net.tap(recharge, recharge.findViewById(R.id.base_right)), YIListActivity.class);
        YIListActivity records = Net.start(YIListActivity.class);
        View record = Net.row(records.findViewById(R.id.recyclerView_item), 0);
        assertEquals("充值", Net.text(record, R.id.name));
        assertEquals("+60", Net.text(record, R.id.prices));
    }

    @Test
    public void theCollectionTabListsFavouritesAndDeletesTheSelected() throws Exception {
        String token = Net.login("13200000005");
        // Collects courses 101 and 202; tapping row 1 passes po 202, so row 0 is 101, and deleting
        // row 0 leaves the course named 拼音与识字启蒙.
        for (String id : new String[]{"101", "202"}) {
            Net.post("api/user/collect", token, "id", id, "type", "course", "method", "add");
        }
        MainActivity activity = Net.start(MainActivity.class);
        View page = tab(activity, 1);
        RecyclerView favourites = list(page);
        assertEquals(2, favourites.getAdapter().getItemCount());
        assertEquals(View.GONE, Net.row(favourites, 0).findViewById(R.id.agress_img).getVisibility());
        assertStarts(Net.tap(activity, Net.row(favourites, 1)), ClassTypeDesActivity.class,
                "cate_id", "5", "course_cate_id", "0", "column_id", "51", "po", "202");

        // bianji shows the selection marks; in edit mode a tap starts nothing (Net.tap returns
        // null) and selects the row instead.
        page.findViewById(R.id.bianji).performClick();
        assertEquals(View.VISIBLE, Net.row(favourites, 0).findViewById(R.id.agress_img).getVisibility());
        assertNull(Net.tap(activity, Net.row(favourites, 0)));
        assertTrue(Net.row(favourites, 0).findViewById(R.id.agress_img).isSelected());
        Net.tap(activity, page.findViewById(R.id.shanchu));
        assertEquals("删除成功", Net.toast());
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("拼音与识字启蒙", Net.text(Net.row(favourites, 0), R.id.name));
    }
}
