/*
 * Walks the app's screens one after another. It prepares the stub server and preferences, grants
 * three runtime permissions, and starts the splash screen. Then, for each screen, it lets the
 * screen run, prints its class name and visible texts, and starts whichever activity that screen
 * launched, with the intent it was given. The walk stops at the first screen that launches
 * nothing.
 */
package com.jz.good.chongwu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jz.good.chongwu.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: starts the app the way its host does, under Robolectric, from the
 * launcher activity with permissions granted and the stub API server running, and prints each screen
 * it reaches with the texts it shows. Left out of the test run (see the pom).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    @Test
    public void run() throws Exception {
        // Must come first, so the server is up and the preferences singleton is reset before any
        // activity reads them.
        TestSupport.setUp();
        System.out.println("API server: " + System.getProperty("api.base.url"));
        // Granted before the first activity starts, so permission checks during start-up already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            // 30 rounds of 100 ms of main-looper time plus a 50 ms real sleep. That gives each
            // screen 3 s of simulated time and at least 1.5 s of wall time for work on other
            // threads, such as network calls, to post back.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            System.out.println("   " + TestSupport.texts(screen.getWindow().getDecorView()));
            // Null when the screen started no activity, which ends the loop.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Loads the target class by the name in the intent's component and builds it with that
            // intent, so its extras reach the next screen.
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
