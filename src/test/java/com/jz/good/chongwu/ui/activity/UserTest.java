/*
 * Exercises the user-centre screens against the stub server and a fake ShareSDK: daily sign-in
 * from the centre and from the calendar, paged lists of likes and topics, feedback, and the share
 * panel. logIn writes the preferences a real login would leave, and each screen reads them when
 * built, so logIn must come before buildActivity. The list tests shrink pageSize before setup and
 * drive paging through dragToEnd, counting rows with rows. tearDown resets ShareSDK so platform
 * accounts and recorded share parameters do not carry into the next test.
 */
package com.jz.good.chongwu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.stub.StubServer;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.view.Calendar_day_textView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * User centre, sign-in calendar, my likes, my topics, feedback, share panel. The stub
 * server keeps its state for the whole run, so the two tests that sign in use different seed users.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @After
    public void tearDown() {
        // Clears the fake accounts and last share parameters set during a test.
        ShareSDK.reset();
    }

    /** Stores the profile login would store for a seed user. */
    private static void logIn(String uid, String name, String tel, String score) {
        // Fills the keys the user screens read: uid, name, phone, icon URL under the stub server's
        // files path, score and level.
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.putString("uid", uid);
        prefs.putString("name", name);
        prefs.putString("usertel", tel);
        prefs.putString("iconurl", System.getProperty("api.base.url") + "/files/head" + uid + ".png");
        prefs.putString("user_total_score", score);
        prefs.putString("user_level", "1");
    }

    /**
     * Returns null when nothing was started, so an assertion shows a clear mismatch instead of a
     * NullPointerException.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void userCentreShowsProfileSignsInOnceRoutesRowsAndLogsOut() throws Exception {
        // Seed user 2 with score 40; the calendar test uses seed user 3, so the two sign-ins never
        // hit the same server record.
        logIn("2", "橘座", "13800000002", "40");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        View root = centre.getWindow().getDecorView();
        assertNotNull(TestSupport.findText(root, "橘座"));
        assertNotNull(TestSupport.findText(root, "积分：40"));
        assertNotNull(TestSupport.findText(root, "LV1"));
        assertEquals("每日签到", centre.btn_login.getText().toString());

        // Signing in adds 10 points: 40 becomes 50, both on screen and in the stored
        // "user_total_score". The button then turns to "已签到" and stops taking clicks.
        centre.btn_login.performClick();
        TestSupport.waitFor(() -> "已签到".contentEquals(centre.btn_login.getText()));
        assertFalse(centre.btn_login.isClickable());
        assertEquals("积分：50", centre.tv_total_score.getText().toString());
        assertEquals("50", PreferenceUtils.getInstance().getString("user_total_score"));
        Dialog scoreDialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.findText(scoreDialog.getWindow().getDecorView(), "+10积分"));
        scoreDialog.dismiss();

        // A profile signed on an earlier day offers the button again; the server refuses a second
        // sign-in today, and its message is shown with the stored score kept.
        PreferenceUtils.getInstance().putString("user_date", "2000-01-01");
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertTrue(again.btn_login.isClickable());
        again.btn_login.performClick();
        TestSupport.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", PreferenceUtils.getInstance().getString("user_total_score"));
        assertEquals("每日签到", again.btn_login.getText().toString());

        int[] rows = {R.id.my_hot, R.id.my_yaoqing, R.id.my_love, R.id.my_feedback, R.id.iv_qiandao};
        Class<?>[] screens = {UserThemeActivity.class, ShareDialogActivity.class, UserLoveActivity.class,
                FeedBackActivity.class, UserQianDaoActivity.class};
        // Each row opens its screen in array order; started pops one started intent per click, so
        // the two arrays must stay aligned.
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(centre));
        }
        centre.tv_login_name.performClick();
        assertEquals(LoginActivity.class.getName(), started(centre));

        // Cancel only closes the dialog. Confirm clears the stored uid to the empty string and
        // finishes the centre.
        centre.my_login_out.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        TestSupport.findText(ask.getWindow().getDecorView(), "取消").performClick();
        assertFalse(ask.isShowing());
        assertFalse(centre.isFinishing());
        centre.my_login_out.performClick();
        TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("", PreferenceUtils.getInstance().getString("uid"));
        assertTrue(centre.isFinishing());
    }

    /** The day cells the calendar marks as signed, as their day-of-month texts. */
    private static List<String> markedDays(View view) {
        // Walks the view tree depth-first, collecting the text of every day cell whose isSelected
        // flag is set, in tree order.
        List<String> out = new ArrayList<>();
        if (view instanceof Calendar_day_textView && ((Calendar_day_textView) view).isSelected) {
            out.add(((Calendar_day_textView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(markedDays(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void calendarShowsTotalsSignsInAndMarksTheDay() throws Exception {
        logIn("3", "小柴", "13800000003", "260");
        // Seed user 3 starts at 260 points with no sign-ins, so no day is marked and the button is
        // clickable.
        UserQianDaoActivity calendar = Robolectric.buildActivity(UserQianDaoActivity.class).setup().get();
        TestSupport.waitFor(() -> "260".contentEquals(calendar.tv_total_score.getText()));
        assertEquals("0", calendar.tv_total_qiandao.getText().toString());
        assertTrue(markedDays(calendar.newCalendar).isEmpty());
        assertTrue(calendar.btn_qiandao.isClickable());

        // One sign-in raises the count to 1 and the score to 270, marks only today's day of month,
        // and stores both the new score and the "user_qiandao" flag.
        calendar.btn_qiandao.performClick();
        TestSupport.waitFor(() -> "1".contentEquals(calendar.tv_total_qiandao.getText()));
        assertEquals("270", calendar.tv_total_score.getText().toString());
        assertEquals(Collections.singletonList(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))),
                markedDays(calendar.newCalendar));
        assertEquals("已签到", calendar.btn_qiandao.getText().toString());
        assertFalse(calendar.btn_qiandao.isClickable());
        assertEquals("270", PreferenceUtils.getInstance().getString("user_total_score"));
        assertTrue(PreferenceUtils.getInstance().getBoolean("user_qiandao", false));
    }

    /** What the list sees when the user drags it past its end: the load-more listener, 300 ms later. */
    private static void dragToEnd(SwipeRecyclerView list) {
        // Jumps to the last row and lets layout run for 100 ms, so the list is at its end before
        // the drag is simulated.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A drag, a 1-pixel downward scroll, then idle: the sequence the list checks for load-more
        // at the end.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static int rows(SwipeRecyclerView list) {
        // Reads the adapter the screen set, so the counts track loaded data rows: 2, then 4, then
        // 5.
        return list.getOriginAdapter().getItemCount();
    }

    /** Taps the first row and returns the detail screen's intent. */
    private static Intent tapFirstRow(Activity activity, SwipeRecyclerView list) {
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDescActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void likesListPagesRefreshesAndOpensDetailAsCategory2() throws Exception {
        logIn("2", "橘座", "13800000002", "40");
        // The seed user has 5 likes; a page of 2 lets the list page without growing the server's state.
        ActivityController<UserLoveActivity> controller = Robolectric.buildActivity(UserLoveActivity.class);
        // Set on the un-created activity so the very first load already uses a page size of 2.
        controller.get().pageSize = 2;
        UserLoveActivity likes = controller.setup().get();
        SwipeRecyclerView list = likes.mRecyclerView;
        TestSupport.waitFor(() -> rows(list) == 2);
        assertNotNull(TestSupport.findText(list, "猫咪与纸箱"));

        dragToEnd(list);
        TestSupport.waitFor(() -> rows(list) == 4);
        // After the second load pageNo is 2; the extra idle lets the new rows lay out before their
        // text is searched.
        assertEquals(2, likes.pageNo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(TestSupport.findText(list, "鹦鹉学说话"));
        dragToEnd(list);
        TestSupport.waitFor(() -> rows(list) == 5);
        // The third page held one row, fewer than the page size, so the next drag shows the
        // end-of-data footer.
        dragToEnd(list); // page 3 of 3 was the last: the end is shown
        assertNotNull(TestSupport.findText(list, "没有更多数据啦"));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Refresh goes back to page 1: the rows drop to 2, pageNo is 1, and the refresh spinner is
        // off.
        TestSupport.pullToRefresh(likes.mRefreshLayout);
        TestSupport.waitFor(() -> rows(list) == 2);
        assertEquals(1, likes.pageNo);
        assertFalse(likes.mRefreshLayout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(TestSupport.findText(list, "猫咪与纸箱"));

        // The first like opens the detail screen with category "2" and article 13.
        Intent detail = tapFirstRow(likes, list);
        assertEquals("2", detail.getStringExtra("category"));
        assertEquals("13", ((PetItem) detail.getSerializableExtra("petItem")).getArticleid());
    }

    @Test
    public void topicsListPagesAndOpensDetailAsCategory4() throws Throwable {
        logIn("2", "橘座", "13800000002", "40");
        ActivityController<UserThemeActivity> controller = Robolectric.buildActivity(UserThemeActivity.class);
        // Same paging setup as the likes list, with pages of 2, 2 and 1 for this user's five
        // topics.
        controller.get().pageSize = 2;
        UserThemeActivity topics = controller.setup().get();
        assertEquals("我的主题", topics.title.getText().toString());
        SwipeRecyclerView list = topics.mRecyclerView;
        TestSupport.waitFor(() -> rows(list) == 2);
        assertNotNull(TestSupport.findText(list, "金鱼吐泡泡"));

        dragToEnd(list);
        TestSupport.waitFor(() -> rows(list) == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(TestSupport.findText(list, "布偶猫的蓝眼睛"));
        dragToEnd(list);
        TestSupport.waitFor(() -> rows(list) == 5);
        // The extra 500 ms idle leaves time for any request, yet page stays 3 and rows stay 5, so
        // no fourth page is asked for.
        dragToEnd(list); // page 3 of 3 was the last: no request, the list stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, topics.page);
        assertEquals(5, rows(list));
        assertNotNull(TestSupport.findText(list, "没有更多数据啦"));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A refresh with the network cut still ends the spinner and keeps all five rows instead of
        // clearing them.
        TestSupport.withoutNetwork(() -> {
            TestSupport.pullToRefresh(topics.mRefreshLayout);
            TestSupport.waitFor(() -> !topics.mRefreshLayout.isRefreshing());
        });
        assertEquals(5, rows(list));

        // Topics open the same detail screen, but with category "4" and article 14.
        Intent detail = tapFirstRow(topics, list);
        assertEquals("4", detail.getStringExtra("category"));
        assertEquals("14", ((PetItem) detail.getSerializableExtra("petItem")).getArticleid());
    }

    @Test
    public void feedbackNeedsTextKeeps500CharsReachesServerAndCloses() throws Exception {
        logIn("1", "豆豆妈", "13800000001", "120");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The button is off while the text is empty.
        assertFalse(feedback.btn_submit.isClickable());
        int stored = StubServer.feedbacks().size();

        // Whitespace turns the button on, but submitting it only shows the fill-in toast, so blank
        // text is refused on submit.
        feedback.et_content.setText("   ");
        assertTrue(feedback.btn_submit.isClickable());
        feedback.btn_submit.performClick();
        assertEquals("请填写内容....", ShadowToast.getTextOfLatestToast());

        // 600 characters go in and 500 stay, so feedback is capped at 500.
        feedback.et_content.setText(String.join("", Collections.nCopies(60, "0123456789")));
        assertEquals(500, feedback.et_content.length());
        feedback.et_content.setText("");
        assertFalse(feedback.btn_submit.isClickable());

        feedback.et_content.setText("希望能加上附近宠物医院的地图");
        // On success the screen shows its toast and finishes, and the stub records one new entry
        // as "uid: text" for seed user 1.
        feedback.btn_submit.performClick();
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // Counted from the size before this test, because the stub keeps feedback from earlier
        // tests in the run.
        assertEquals(stored + 1, StubServer.feedbacks().size());
        assertEquals("1: 希望能加上附近宠物医院的地图", StubServer.feedbacks().get(stored));
    }

    @Test
    public void sharePanelSharesThroughEachPlatformAndCloses() {
        // Only QQ gets an account, so QQ's share completes while WeChat's reports an error.
        ShareSDK.setAccount(QQ.NAME, "qq-openid", "qq-token", "豆豆妈", "女", "");
        ShareDialogActivity share = Robolectric.buildActivity(ShareDialogActivity.class).setup().get();

        share.iv_qq.performClick();
        Platform.ShareParams qq = ShareSDK.getPlatform(QQ.NAME).getLastShareParams();
        assertEquals("宠物公社", qq.getTitle());
        assertEquals("http://share-host.example/pet.php", qq.getTitleUrl());
        share.iv_weixing.performClick();
        Platform.ShareParams wechat = ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
        assertEquals("宠物公社", wechat.getTitle());
        // Title, type, text and URL are the fields handed to WeChat.
        assertEquals(4, wechat.getShareType());
        assertEquals("爱宠物，就来宠物公社", wechat.getText());
        assertEquals("http://share-host.example/pet.php", wechat.getUrl());
        share.iv_weibo.performClick();
        Platform.ShareParams weibo = ShareSDK.getPlatform(SinaWeibo.NAME).getLastShareParams();
        // Weibo gets the title and URL joined by a colon as its text, plus the URL on its own.
        assertEquals("宠物公社:http://share-host.example/pet.php", weibo.getText());
        assertEquals("http://share-host.example/pet.php", weibo.getUrl());
        // Each share reports to its listener: QQ was authorised, WeChat was not.
        List<String> logged = new ArrayList<>();
        // The listener's callbacks are logged under the "ShareSDK" tag, so the outcome of each
        // share is read from the log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("onComplete ----> " + " 分享成功"));
        assertTrue(logged.contains("onError ----> " + " 分享失败"));

        // Tapping the panel itself only shows the hint toast and keeps the screen; the cancel text
        // closes it.
        share.layout.performClick();
        assertEquals("提示：点击窗口外部关闭窗口！", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        share.tv_cancle.performClick();
        assertTrue(share.isFinishing());

        ShareDialogActivity outside = Robolectric.buildActivity(ShareDialogActivity.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // A down touch at (100, 20), which the test treats as outside the panel, finishes a fresh
        // share screen.
        outside.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0));
        assertTrue(outside.isFinishing());
    }
}
