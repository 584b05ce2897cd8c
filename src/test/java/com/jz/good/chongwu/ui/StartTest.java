/*
 * Checks the start path and the main screen: the splash waits about two seconds and then opens the
 * main screen when permissions are granted, or shows a toast and closes when they are not. The
 * floating button and the user icon route to login or onward, depending on whether a uid is
 * stored. Every test starts from TestSupport.setUp; the splash test then grants permissions and
 * advances the main looper by hand, so timing is controlled rather than real.
 */
package com.jz.good.chongwu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.jz.good.chongwu.App;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.ui.activity.LoginActivity;
import com.jz.good.chongwu.ui.activity.MainActivity;
import com.jz.good.chongwu.ui.activity.ReleaseTextActivity;
import com.jz.good.chongwu.ui.activity.SplashActivity;
import com.jz.good.chongwu.ui.activity.UserCenterActivity;
import com.jz.good.chongwu.ui.fragment.HomeFragment;
import com.jz.good.chongwu.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** App start and splash, the main screen, the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * Grants only phone state, external storage and fine location; the test that grants nothing
     * sees the splash refuse.
     */
    private static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void splashWithPermissionsOpensMainAfterTwoSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getContext());
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1.9 s nothing has started yet, and 0.2 s later the main screen has, so the delay
        // falls between 1900 and 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutPermissionsToastsAndFinishes() {
        // No permissions are granted here, so the splash shows "没有权限" and finishes instead of
        // moving on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fabOpensLoginOrPostingByStoredUid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored uid the button opens login; after uid "1" is stored, the same button
        // opens the posting screen, so the uid is read on each click.
        main.findViewById(R.id.fa_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtils.getInstance().putString("uid", "1");
        main.findViewById(R.id.fa_btn).performClick();
        assertEquals(ReleaseTextActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstBackToastsSecondBackCloses() {
        // After recreation exactly one HomeFragment exists, so the restored fragment is not added
        // a second time.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        // The first back press only shows a toast and the screen stays; the second press finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabsSwitchPagesAndUserIconRoutesByUid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View indicator = main.findViewById(R.id.magic_indicator);
        // Tab titles are read from the indicator's views in order, and tapping "热门" moves the
        // pager to page 1.
        assertEquals(java.util.Arrays.asList("推荐", "热门"), TestSupport.texts(indicator));
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(0, pager.getCurrentItem());
        TestSupport.findText(indicator, "热门").performClick();
        assertEquals(1, pager.getCurrentItem());

        // The user icon follows the same uid rule as the floating button, opening the user centre
        // once a uid is stored.
        main.findViewById(R.id.iv_user_home).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtils.getInstance().putString("uid", "1");
        main.findViewById(R.id.iv_user_home).performClick();
        assertEquals(UserCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
