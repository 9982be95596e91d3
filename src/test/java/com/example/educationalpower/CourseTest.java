/*
 * Drives the lesson screen, ClassTypeDesActivity, against Net's server: playing lessons and punch
 * cards, choosing a lesson by po, the purchase gate and its popups, the speed controls,
 * favourites, sharing, comments and gifts. Most tests log in, open the screen through open, then
 * read its tabs through tab. tab settles the page's requests before its views are read. Several
 * tests point one Baseurl field at an address named none while a single action runs, then restore
 * it. This checks that a failed request leaves the screen as it was.
 */
package com.example.educationalpower;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.educationalpower.activity.ClassFuDesActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.RechargeActicity;
import com.example.educationalpower.activity.SubmitOrderActivity;
import com.example.educationalpower.activity.YIListActivity;
import com.example.educationalpower.fragment.Commentfragment;
import com.example.educationalpower.fragment.Curriculumfragment;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.example.educationalpower.HomeTest.assertStarts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * The parameters are ordered cate, column, courseCate, po, which is not the order of the
     * extras. For example, open("4", "41", "0", "102") sends column_id 41 and po 102.
     */
    static ClassTypeDesActivity open(String cate, String column, String courseCate, String po) {
        return Net.start(ClassTypeDesActivity.class, "cate_id", cate, "course_cate_id", courseCate, "column_id", column, "po", po);
    }

    /**
     * Moving the pager to the page first and settling lets that page's requests finish. The
     * fragment is then fetched from the adapter for that position so its views and data can be
     * read.
     */
    static Fragment tab(ClassTypeDesActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_page);
        pager.setCurrentItem(position);
        Net.settle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /**
     * Reads which drawable resource the ImageView was created from, through Robolectric's shadow,
     * so icons can be compared by resource id.
     */
    static int icon(View view) {
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Empty text for a key never saved.
     */
    private static String pref(String key) {
        return SharedPreferenceUtil.getStringData(key);
    }

    @Test
    public void lessonsShowTheChosenOneAndATapPlaysAnother() throws Exception {
        Net.login("13400000001");
        // Course cate 4, column 41 with po 0 starts on lesson 101 as a playing video and records a
        // punch card for 101. Only the current lesson's row shows the play icon.
        ClassTypeDesActivity activity = open("4", "41", "0", "0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_right_icon2).getVisibility());
        GSYBaseVideoPlayer video = activity.findViewById(R.id.detail_view);
        GSYBaseVideoPlayer audio = activity.findViewById(R.id.detail_player);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());
        assertEquals(Net.server.base() + "media/101.mp4", video.getUrl());
        assertEquals("[101]", Net.server.punchCards("13400000001").toString());
        View page = tab(activity, 0).getView();
        RecyclerView lessons = page.findViewById(R.id.recy_list);
        assertEquals("1. 如何陪孩子读绘本", Net.text(Net.row(lessons, 0), R.id.name));
        assertEquals(View.VISIBLE, Net.row(lessons, 0).findViewById(R.id.img_bofang).getVisibility());
        assertEquals(View.GONE, Net.row(lessons, 1).findViewById(R.id.img_bofang).getVisibility());
        assertEquals("免费", Net.text(page, R.id.type3));

        // Choosing lesson 102 saves type 2 and kechengid 102. It switches from the video player to
        // the audio player on the .mp3 at speed 1, and moves the play icon to row 1.
        Net.tap(activity, Net.row(lessons, 1));
        assertEquals("2", pref("type"));
        assertEquals("102", pref("kechengid"));
        assertEquals(View.VISIBLE, audio.getVisibility());
        assertEquals(View.GONE, video.getVisibility());
        assertEquals(Net.server.base() + "media/102.mp3", audio.getUrl());
        assertEquals(1f, audio.getSpeed(), 0);
        assertEquals("睡前故事怎么讲", Net.text(page, R.id.name));
        assertEquals(View.GONE, page.findViewById(R.id.type2).getVisibility());
        assertEquals(View.VISIBLE, Net.row(lessons, 1).findViewById(R.id.img_bofang).getVisibility());

        Net.tap(activity, Net.row(lessons, 2));
        assertEquals("视频地址无效", Net.toast());
        // Storing an expired token makes the next lesson tap get the login-expired toast.
        SharedPreferenceUtil.SaveData("token", "expired");
        Net.tap(activity, Net.row(lessons, 0));
        assertEquals("登录已过期，请重新登录", Net.toast());
        assertEquals("家庭规则的建立", Net.text(page, R.id.name));
    }

    @Test
    public void poChoosesTheLessonAndRecommendationsOpenTheirScreen() throws Exception {
        Net.login("13400000002");
        // po 102 picks the audio lesson directly. Of the recommendations, row 0 opens the other
        // course screen with id 51, and row 1 reopens this screen at po 301.
        ClassTypeDesActivity activity = open("4", "41", "0", "102");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_player).getVisibility());
        assertEquals("[102]", Net.server.punchCards("13400000002").toString());
        RecyclerView recommend = tab(activity, 0).getView().findViewById(R.id.recy_item);
        assertStarts(Net.tap(activity, Net.row(recommend, 0)), ClassFuDesActivity.class, "id", "51", "cate_id", "5");
        assertStarts(Net.tap(activity, Net.row(recommend, 1)), ClassTypeDesActivity.class, "cate_id", "2", "column_id", "11", "po", "301");

        // An unknown po 999 gets 课程不存在 and leaves classid at 102 from the previous open. The
        // favourite tap there leaves no dialog showing and shoucang at 0.
        ClassTypeDesActivity removed = open("4", "41", "0", "999");
        assertEquals("课程不存在", Net.toast());
        assertEquals("102", pref("classid"));
        Net.tap(removed, removed.findViewById(R.id.iv_right_icon));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, removed.shoucang);
    }

    /**
     * Set by gate, so a test can check what the screen did after a popup button is pressed.
     */
    private ClassTypeDesActivity activity;

    /**
     * Opens the course as phone's user and returns the popup the purchase check shows.
     */
    private AlertDialog gate(String phone, String cate, String column) throws Exception {
        Net.login(phone);
        activity = open(cate, column, "0", "0");
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Settling after the click lets the request or screen change the button started run before the
     * test checks it.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Net.settle();
    }

    @Test
    public void theGateOffersPurchaseUntilAPaidOrderOpensTheCourse() throws Exception {
        // Cate 5, column 51 starts an order with productId 51 and type column, while cate 3,
        // column 0 gives productId 3 and type menu. Confirming or cancelling both finish the
        // screen; only confirming starts the order screen.
        AlertDialog dialog = gate("13400000003", "5", "51");
        assertEquals("您还没有购买该课程，请先购买课程在进行学习", shadowOf(dialog).getMessage());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertStarts(shadowOf(activity).getNextStartedActivity(), SubmitOrderActivity.class, "productId", "51", "type", "column");
        assertTrue(activity.isFinishing());

        dialog = gate("13400000003", "3", "0");
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        dialog = gate("13400000003", "3", "0");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertStarts(shadowOf(activity).getNextStartedActivity(), SubmitOrderActivity.class, "productId", "3", "type", "menu");

        // Once an order for column 51 is created and marked paid, opening the course shows no new
        // popup, because the latest AlertDialog is still the earlier one. The screen then stays
        // open with two curriculum entries.
        String token = Net.login("13400000003");
        String order = Net.orderId(Net.post("api/order/create", token, "productId", "51", "type", "column"));
        Net.server.markPaid(order);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity = open("5", "51", "0", "0");
        assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
        assertEquals(2, ((Curriculumfragment) tab(activity, 0)).lookBeans.size());
    }

    @Test
    public void reserveStatesShowTheirPopups() throws Exception {
        // Two reserve users get different popups. After OK, the joined user stays on the screen
        // and the one under review is sent away.
        AlertDialog dialog = gate("13900000001", "2", "11");
        assertEquals("您已加入基地园，请联系管理员购买课程", shadowOf(dialog).getMessage());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
        dialog = gate("13900000002", "2", "11");
        assertEquals("身份审核中，请稍后再试", shadowOf(dialog).getMessage());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachPlayersSpeedControlCyclesAndIsStored() throws Exception {
        Net.login("13400000004");
        ClassTypeDesActivity activity = open("4", "41", "0", "0");
        GSYBaseVideoPlayer video = activity.findViewById(R.id.detail_view);
        // The control is found by its 1.0X text. Each click follows the cycle 1 → 1.5 → 2 → 0.5 →
        // 0.25 → 1, and both the player's speed and the stored beisu follow each step.
        View control = AppStart.find(video, "1.0X", false);
        float[] cycle = {1.5f, 2f, 0.5f, 0.25f, 1f};
        for (float speed : cycle) {
            control.performClick();
            assertEquals(speed, video.getSpeed(), 0);
            assertEquals(speed, beisu(), 0);
        }
        // After the full cycle, beisu is back at 1, so the audio player on a new screen also
        // starts at 1.0X. One click shows 1.5X and stores 1.5.
        GSYBaseVideoPlayer audio = open("4", "41", "0", "102").findViewById(R.id.detail_player);
        AppStart.find(audio, "1.0X", false).performClick();
        assertEquals("1.5X", ((TextView) AppStart.find(audio, "1.5X", false)).getText());
        assertEquals(1.5f, beisu(), 0);
    }

    /**
     * Reads beisu directly as a float, defaulting to 0, because it is saved with putFloat. Reading
     * it through getStringData would ask SharedPreferences for a string under a float key.
     */
    private static float beisu() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("educationalpower", Context.MODE_PRIVATE).getFloat("beisu", 0);
    }

    @Test
    public void theFavouriteIconFollowsTheServer() throws Exception {
        Net.login("13400000005");
        ClassTypeDesActivity activity = open("4", "41", "0", "0");
        View favourite = activity.findViewById(R.id.iv_right_icon);
        // The favourite state comes from the server: after a tap, a reopened screen still shows
        // shoucang.
        assertEquals(R.mipmap.unshoucang, icon(favourite));
        Net.tap(activity, favourite);
        assertEquals(R.mipmap.shoucang, icon(favourite));
        activity = open("4", "41", "0", "0");
        favourite = activity.findViewById(R.id.iv_right_icon);
        assertEquals(R.mipmap.shoucang, icon(favourite));
        Net.tap(activity, favourite);
        assertEquals(R.mipmap.unshoucang, icon(favourite));

        // Each pass clicks while currculm points at none and expects the icon unchanged with the
        // wait dialog closed. A normal tap then flips the icon. The first pass starts from
        // unshoucang, the second from shoucang.
        String address = Baseurl.currculm;
        for (int icon : new int[]{R.mipmap.unshoucang, R.mipmap.shoucang}) {
            Baseurl.currculm = Baseurl.url + "none";
            favourite.performClick();
            Baseurl.currculm = address;
            Net.settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(icon, icon(favourite));
            Net.tap(activity, favourite);
            assertEquals(icon == R.mipmap.shoucang ? R.mipmap.unshoucang : R.mipmap.shoucang, icon(favourite));
        }
    }

    @Test
    public void shareSaysWhenWeChatIsMissing() throws Exception {
        Net.login("13400000006");
        ClassTypeDesActivity activity = open("4", "41", "0", "0");
        activity.findViewById(R.id.iv_right_icon2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The share dialog is drawn at alpha 0.9 and closes once weixin is picked. The 您还没有安装微信
        // toast can appear later, so until waits for it instead of reading it at once.
        assertEquals(0.9f, dialog.getWindow().getAttributes().alpha, 0);
        dialog.findViewById(R.id.weixin).performClick();
        assertFalse(dialog.isShowing());
        Net.until(() -> "您还没有安装微信".equals(Net.toast()));
    }

    @Test
    public void commentsArePostedAndAnEmptyOneIsRefused() throws Exception {
        Net.login("13400000007");
        ClassTypeDesActivity activity = open("4", "41", "0", "0");
        Commentfragment comments = (Commentfragment) tab(activity, 2);
        assertEquals(2, comments.dataBeans.size());
        EditText text = comments.getView().findViewById(R.id.pinglun);
        // Enter on an empty field sends no request and only toasts 评论不能为空.
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(0, Net.inFlight());
        assertEquals("评论不能为空", Net.toast());
        text.setText("很有用");
        String address = Baseurl.pinglun;
        // One Enter is sent while pinglun points at none. After the address is restored, a full
        // Enter posts 很有用, and it is appended as the third comment.
        Baseurl.pinglun = Baseurl.url + "none";
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Baseurl.pinglun = address;
        Net.settle();
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Net.settle();
        assertEquals("评论成功", Net.toast());
        assertEquals(3, comments.dataBeans.size());
        assertEquals("很有用", comments.dataBeans.get(2).getContent());
    }

    @Test
    public void aGiftNeedsAChoiceAndEnoughCoins() throws Exception {
        String token = Net.login("13400000008");
        ClassTypeDesActivity activity = open("4", "41", "0", "0");
        String address = Baseurl.mine;
        // The page is switched to tab 2 while mine points at none. With the balance not loaded,
        // the gift button then opens no dialog at all.
        Baseurl.mine = Baseurl.url + "none";
        ((ViewPager) activity.findViewById(R.id.view_page)).setCurrentItem(2);
        Baseurl.mine = address;
        Net.settle();
        tab(activity, 2).getView().findViewById(R.id.liwu_lin).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        activity = open("4", "41", "0", "0");
        View page = tab(activity, 2).getView();
        page.findViewById(R.id.liwu_lin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(0.9f, dialog.getWindow().getAttributes().alpha, 0);
        // A new user starts with balance 0. The gift dialog lists five gifts in a grid four
        // columns wide.
        assertEquals("0", Net.text(dialog.getWindow().getDecorView(), R.id.jine));
        RecyclerView gifts = dialog.findViewById(R.id.recy_item);
        assertEquals(5, gifts.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) gifts.getLayoutManager()).getSpanCount());
        // Giving with no gift chosen is refused first. Once gift 0 is selected, the lack of coins
        // is refused and the dialog stays open.
        dialog.findViewById(R.id.zengsong).performClick();
        Net.settle();
        assertEquals("请选择您要赠送的礼物", Net.toast());
        Net.tap(activity, Net.row(gifts, 0));
        assertTrue(Net.row(gifts, 0).isSelected());
        Net.tap(activity, dialog.findViewById(R.id.zengsong));
        assertEquals("易币不足，请先充值", Net.toast());
        assertTrue(dialog.isShowing());

        // Paying recharge plan 1 lets the gift go through. The reopened dialog then shows 50,
        // which is the recharge minus the 10 coins the record lists for 赠送鲜花.
        Net.server.markPaid(Net.orderId(Net.post("api/user/recharge", token, "id", "1")));
        Net.tap(activity, dialog.findViewById(R.id.zengsong));
        assertEquals("赠送成功", Net.toast());
        assertFalse(dialog.isShowing());
        page.findViewById(R.id.liwu_lin).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("50", Net.text(dialog.getWindow().getDecorView(), R.id.jine));
        View record = Net.row(Net.start(YIListActivity.class).findViewById(R.id.recyclerView_item), 0);
        assertEquals("赠送鲜花", Net.text(record, R.id.name));
        assertEquals("-10", Net.text(record, R.id.prices));
        assertStarts(Net.tap(activity, dialog.findViewById(R.id.chongzhi_lin)), RechargeActicity.class);
    }
}
