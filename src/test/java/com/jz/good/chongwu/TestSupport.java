/*
 * Static helpers shared by the Robolectric tests. setUp starts the stub server and clears the
 * preferences singleton. waitFor pumps the main looper until a condition holds. withoutNetwork
 * points the API at a dead port for the length of one action and then restores it. texts and
 * findText walk a view tree, and pullToRefresh fakes a pull-down gesture and then fires the
 * refresh listener.
 */
package com.jz.good.chongwu;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jz.good.chongwu.model.remote.RemoteHelper;
import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.model.remote.VideoApi;
import com.jz.good.chongwu.stub.StubServer;
import com.jz.good.chongwu.utils.PreferenceUtils;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test set-up: the stub API server for the app's base URL, a fresh preferences singleton
 * for each test's Application, and a look-up of the texts a screen shows.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void setUp() throws Exception {
        // Runs on every setUp; the name implies a second call does not start another server.
        StubServer.ensureStarted();
        // Robolectric makes a new Application for each test, while the static instance would
        // otherwise still hold the one from an earlier test. Setting it to null by reflection
        // makes the next call build it afresh.
        Field instance = PreferenceUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper, with short sleeps for work on other threads, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks posted to the main looper, so callbacks that background threads post
            // to the main thread are delivered before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that becomes true on the last round
            // still passes. Once the deadline is past, the test fails with this message.
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Runs the action with the app's API at a closed port of this machine, as with no network. */
    public static void withoutNetwork(org.junit.function.ThrowingRunnable action) throws Throwable {
        // The private API field of the RemoteRepository singleton is swapped and put back, so
        // every caller of the repository is affected for the length of the action.
        Field api = RemoteRepository.class.getDeclaredField("mVideoApi");
        api.setAccessible(true);
        Object online = api.get(RemoteRepository.getInstance());
        int closed;
        // Binding to port 0 lets the system pick a free port. Closing the socket at once leaves
        // that port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Built from the app's own Retrofit with newBuilder, which keeps its client and converters
        // and changes only the base URL.
        api.set(RemoteRepository.getInstance(), RemoteHelper.getInstance().getRetrofit().newBuilder()
                .baseUrl("http://127.0.0.1:" + closed + "/").build().create(VideoApi.class));
        try {
            action.run();
        } finally {
            // In finally, so the stub server API comes back even when the action throws and later
            // tests still reach it.
            api.set(RemoteRepository.getInstance(), online);
        }
    }

    /**
     * Collects texts in depth-first order, with a parent before its children. Only TextViews,
     * including subclasses such as Button, are checked for visibility. The children of a hidden
     * ViewGroup are still visited.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** The first visible TextView under root that shows text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares the shown CharSequence, so styled text still matches. As in
        // texts, a visible TextView inside a hidden group can be returned.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger dragged down a list from its top. The spinner starts; Robolectric plays no view
     * animation, so the end of the spinner's animation, which calls the refresh listener, is played
     * here.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=20. It then moves from 30 to 400 in 10 px steps, which is 38
        // moves, with event times rising by the same amounts, and lifts at 400.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 30; y <= 400; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 400, 0));
        // Fails if the drag was too short to start the spinner.
        assertTrue(layout.isRefreshing());
        // The private listener field is read by reflection and its onRefresh is called directly,
        // because the animation end that would call it never runs here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Gives the work posted by the refresh 300 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
