package com.jz.good.chongwu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.ui.activity.MainActivity;
import com.jz.good.chongwu.ui.activity.PetDescActivity;
import com.jz.good.chongwu.ui.fragment.HomeFragment;
import com.jz.good.chongwu.ui.fragment.HomeItemFragment;
import com.jz.good.chongwu.ui.fragment.HomeItemHotFragment;
import com.jz.good.chongwu.widget.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** Jobs 4-5: the recommend grid and the hot list on the home screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) {
                        return f.getView();
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A finger dragged down the list from its top. The spinner starts; Robolectric plays no view
     * animation, so the end of the spinner's animation, which calls the refresh listener, is
     * played here.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 30; y <= 400; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(layout.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Scrolls the list to its end, where the load-more footer is, and lets the load-more run. */
    private static void scrollToEnd(SwipeRecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(2000);
    }

    /**
     * The list shows the server's first page (10 of 14 pets, firstTitle on top); load-more adds
     * page 2 and, at totalpage, asks no more (a page 3 request would end with the "no data"
     * footer); a pull reloads page 1; a card tap opens the detail of its pet with the category.
     */
    private static void pageRefreshAndOpen(MainActivity main, View page, int cardId, String firstTitle, String category)
            throws Exception {
        SwipeRecyclerView list = page.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getOriginAdapter().getItemCount() == 10);
        idle(100);
        assertEquals(firstTitle, ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)).getText().toString());

        scrollToEnd(list);
        TestSupport.waitFor(() -> list.getOriginAdapter().getItemCount() == 14);
        scrollToEnd(list);
        idle(1000);
        assertEquals(14, list.getOriginAdapter().getItemCount());
        View footer = list.getLayoutManager().findViewByPosition(14);
        assertTrue(footer instanceof DefineLoadMoreView);
        assertNotEquals(View.VISIBLE, footer.getVisibility());

        list.scrollToPosition(0);
        idle(100);
        pull((SwipeRefreshLayout) page);
        idle(500);
        TestSupport.waitFor(() -> list.getOriginAdapter().getItemCount() == 10);
        assertFalse(((SwipeRefreshLayout) page).isRefreshing());

        idle(100);
        list.getLayoutManager().findViewByPosition(0).findViewById(cardId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PetDescActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(category, next.getStringExtra("category"));
        assertEquals(firstTitle, ((PetItem) next.getSerializableExtra("petItem")).getTitle());
    }

    @Test
    public void recommendGridPagesRefreshesAndOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pageRefreshAndOpen(main, page(main, HomeItemFragment.class), R.id.cv_item, "金鱼吐泡泡", "1");
    }

    /** The hot tab lists the most liked pets first (the server's category "2"). */
    @Test
    public void hotListPagesRefreshesAndOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.findText(main.findViewById(R.id.magic_indicator), "热门").performClick();
        idle(100);
        pageRefreshAndOpen(main, page(main, HomeItemHotFragment.class), R.id.ly_item, "哈士奇拆家现场", "3");
    }
}
