/*
 * Exercises LoginActivity's phone-code login, its third-party login through ShareSDK, and the help
 * page it links to, under Robolectric. Each test opens activities through controllers kept in
 * started, and tearDown destroys all of them so no countdown outlives its test. Codes are never
 * guessed: sendCode waits for the success toast and then reads the code StubServer made for that
 * phone. Results are checked through the started Intent, the loading dialog's state, and the
 * values stored by PreferenceUtils.
 */
package com.jz.good.chongwu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.stub.StubServer;
import com.jz.good.chongwu.ui.activity.LoginActivity;
import com.jz.good.chongwu.ui.activity.UserCenterActivity;
import com.jz.good.chongwu.ui.activity.WebDetailActivity;
import com.jz.good.chongwu.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** Phone login, third-party login, the help page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The four one-digit code boxes in entry order; typeCode relies on this order to check that
     * focus moves forward.
     */
    private static final int[] CODE_BOXES = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
    /**
     * Every controller built in a test, so tearDown can also destroy a second LoginActivity or the
     * help page.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Reset before each test because the third-party test expects its first tap to find no
        // account set.
        ShareSDK.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.destroy(); // stops the countdown timer
        }
    }

    private LoginActivity openLogin() {
        // The controller is kept, not just the activity, because destroying it is what tearDown
        // needs.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /** Types the phone, sends for a code and waits until the server has made it. */
    private String sendCode(LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // The code exists only once the request has succeeded, so it is read after the toast, not
        // right after the click.
        login.findViewById(R.id.btn_code).performClick();
        TestSupport.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        return StubServer.lastCode(phone);
    }

    /**
     * Fills one digit per box. After each of the first three, focus must already sit in the next
     * box, which is what moves typing along. The code needs at least 4 characters, else substring
     * throws.
     */
    private static void typeCode(LoginActivity login, String code) {
        for (int i = 0; i < 4; i++) {
            ((EditText) login.findViewById(CODE_BOXES[i])).setText(code.substring(i, i + 1));
            if (i < 3) {
                assertTrue(login.findViewById(CODE_BOXES[i + 1]).isFocused());
            }
        }
    }

    /**
     * peekNextStartedActivity waits without consuming; getNextStartedActivity then takes the
     * Intent off the queue, so a later call sees only newer starts.
     */
    private static Intent waitForStart(LoginActivity login) throws Exception {
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Reads the button's fill colour; its background must be a GradientDrawable, else the cast
     * throws.
     */
    private static int color(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void phoneLoginCountsDownAndOpensUserCenterWithStoredProfile() throws Exception {
        LoginActivity login = openLogin();
        Button send = login.findViewById(R.id.btn_code);
        EditText phone = login.findViewById(R.id.et_phone);
        // Ten digits leave the send button unclickable; the eleventh digit makes it clickable and
        // changes its colour.
        phone.setText("1380000000");
        assertFalse(send.isClickable());
        int inactive = color(send);
        phone.setText("13800000002");
        assertTrue(send.isClickable());
        assertNotEquals(inactive, color(send));

        // Sending swaps the phone box for the code boxes and starts a 60-second countdown with the
        // button disabled.
        send.performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ly_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ly_phone).getVisibility());
        assertEquals("重新发送验证码 60s", send.getText().toString());
        assertFalse(send.isClickable());
        TestSupport.waitFor(() -> !send.getText().toString().endsWith(" 60s")); // the timer ticks each second
        // the rest of the minute's ticks, through the handler the timer posts to
        int left = Integer.parseInt(send.getText().toString().replaceAll("\\D", ""));
        // Each message counts as one tick: if the text shows 59s, 58 messages bring it to 1s, and
        // one more restores the default text and re-enables the button.
        for (int i = 1; i < left; i++) {
            login.handler.handleMessage(Message.obtain());
        }
        assertEquals("重新发送验证码 1s", send.getText().toString());
        login.handler.handleMessage(Message.obtain());
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());

        // The code request may finish after the countdown checks, so its toast is awaited before
        // the code is read.
        TestSupport.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        typeCode(login, StubServer.lastCode("13800000002"));
        // Entering the fourth digit submits. Success starts UserCenterActivity, finishes the login
        // screen and closes the loading dialog.
        assertEquals(UserCenterActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        // The profile returned for this phone is stored: uid, name and phone number.
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        assertEquals("2", prefs.getString("uid"));
        assertEquals("橘座", prefs.getString("name"));
        assertEquals("13800000002", prefs.getString("usertel"));
    }

    @Test
    public void wrongCodeToastsTheServersMessage() throws Exception {
        LoginActivity login = openLogin();
        String code = sendCode(login, "13800000003");
        // Adds one modulo 10000 and pads to four digits, so the typed code always differs from the
        // real one: 0420 becomes 0421, 9999 becomes 0000.
        typeCode(login, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code closes the dialog but keeps the login screen open and starts nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thirdPartyLoginNeedsAnAccountAndLogsInWithThePlatformsRegtype() throws Exception {
        LoginActivity login = openLogin();
        // With no account the tap builds the wait dialog, which is not showing afterwards, and
        // nothing is started.
        login.findViewById(R.id.iv_qq).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(wait.getWindow().getDecorView()).contains("正在登录..."));
        assertFalse(wait.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Once the platform has an account, the same tap logs in and stores the platform's
        // nickname, gender and icon URL.
        ShareSDK.setAccount(QQ.NAME, "oid-login-1", "qq-token", "QQ小猫", "女", "http://icons.example/qq.png");
        login.findViewById(R.id.iv_qq).performClick();
        assertEquals(UserCenterActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        assertEquals("QQ小猫", prefs.getString("name"));
        assertEquals("女", prefs.getString("gender"));
        assertEquals("http://icons.example/qq.png", prefs.getString("iconurl"));
        // Kept to compare with the uid stored by the second platform's login below.
        String qqUid = prefs.getString("uid");

        // The same openid at WeChat is another account: each platform logs in under its own regtype.
        ShareSDK.setAccount(Wechat.NAME, "oid-login-1", "wx-token", "微信小狗", "男", "http://icons.example/wx.png");
        // A fresh login screen for the second platform; both controllers stay in started for
        // tearDown.
        LoginActivity again = openLogin();
        again.findViewById(R.id.iv_wechat).performClick();
        waitForStart(again);
        // The second login overwrites the stored uid, and the new value must differ from qqUid.
        assertNotEquals(qqUid, prefs.getString("uid"));
        assertEquals("微信小狗", prefs.getString("name"));
    }

    @Test
    public void hintOpensHelpPageWhoseWebViewTakesBackFirst() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_hint).performClick();
        // Robolectric only records the start, so the Intent is built into a real activity below.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, intent).setup();
        started.add(controller);
        WebDetailActivity help = controller.get();
        // Lets the activity put its WebView into ly_detail_web and load the page; the WebView is
        // taken as that layout's first child.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) ((ViewGroup) help.findViewById(R.id.ly_detail_web)).getChildAt(0);
        assertEquals("file:///android_asset/user_help.html", shadowOf(web).getLastLoadedUrl());
        // The asset is read directly, because the shadow WebView records the loaded URL without
        // rendering it.
        try (InputStream page = help.getAssets().open("user_help.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("使用帮助"));
        }

        // the shadow WebView keeps no history of its own: the page, then a link followed in it
        shadowOf(web).pushEntryToHistory("file:///android_asset/user_help.html");
        shadowOf(web).pushEntryToHistory("file:///android_asset/user_help.html#login");
        // The first Back goes back in the two-entry history and leaves the activity open; with
        // nothing left to go back to, the second Back finishes it.
        pressBack(help);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(help.isFinishing());
        pressBack(help);
        assertTrue(help.isFinishing());
    }

    /**
     * Sends a full down-and-up pair, as a real key press does, so either event can trigger the
     * back handling.
     */
    private static void pressBack(WebDetailActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
