/*
 * Drives the home screen's two paged lists under Robolectric and checks them against what the
 * server returns for the same channel. Each test builds MainActivity and finds the list's page
 * among the child fragments of its HomeFragment. It then hands that page to pageRefreshAndOpen,
 * which first fetches every title straight over HTTP as the expected order. From there it walks
 * the list through the first page, load-more to the end, a failed and a successful
 * pull-to-refresh, and a card tap. Time moves only through the main looper's clock, so idle and
 * TestSupport.waitFor let posted loads and scrolls run.
 */
package com.jz.good.chongwu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The recommend grid and the hot list on the home screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * Looks only one level deep: the activity's top fragments, then the child fragments of any
     * HomeFragment. The first child of the wanted type wins, and its view is returned, which is
     * null if it has none yet. A missing page throws AssertionError, so the test fails instead of
     * going on with null.
     */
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

    /**
     * Advances the main looper's clock by ms and runs everything posted up to then, which is how
     * delayed loads and scroll animations finish here.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Scrolls the list to its end, where the load-more footer is, and lets the load-more run. */
    private static void scrollToEnd(SwipeRecyclerView list) {
        // The last adapter position is the load-more footer, since getAdapter counts it and
        // getOriginAdapter does not; with 10 cards this scrolls to position 10.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(2000);
    }

    /** The titles of all pets the server lists on the channel, in its order. */
    private static List<String> serverTitles(String channel) throws Exception {
        // pagesize=1000 asks for the whole channel in one page, so the result is every title in
        // server order. api.base.url must be set, else the URL begins with "null" and new URL
        // throws.
        URL url = new URL(System.getProperty("api.base.url") + "/v1/recommend.php?category=" + channel + "&pageno=1&pagesize=1000");
        List<String> titles = new ArrayList<>();
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // Expects a top-level object with a datas array whose entries each carry a string
            // title; any other shape makes Gson throw.
            for (JsonElement pet : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("datas")) {
                titles.add(pet.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }

    /**
     * The list shows the server's first page of the channel (10 pets); load-more adds the next
     * pages and, at totalpage, asks no more and shows its end; a pull without network stops and
     * shows the error; a pull reloads page 1; a card tap opens the detail of its pet with the category.
     */
    private static void pageRefreshAndOpen(MainActivity main, View page, String channel, int cardId, String category)
            throws Throwable {
        List<String> titles = serverTitles(channel);
        int total = titles.size();
        // More than 10 pets are needed so that at least one load-more takes place.
        assertTrue(total > 10);
        SwipeRecyclerView list = page.findViewById(R.id.recycler_view);
        // The first page holds exactly 10 cards; the footer is not part of getOriginAdapter's
        // count.
        TestSupport.waitFor(() -> list.getOriginAdapter().getItemCount() == 10);
        idle(100);
        assertEquals(titles.get(0), ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)).getText().toString());

        // One page per round: with 25 pets the count goes 10, then 20, then 25, and the loop ends.
        while (list.getOriginAdapter().getItemCount() < total) {
            int shown = list.getOriginAdapter().getItemCount();
            scrollToEnd(list);
            // pictures loading late can end the scroll late: the clock runs on to the delayed load-more
            TestSupport.waitFor(() -> {
                idle(100);
                return list.getOriginAdapter().getItemCount() > shown;
            });
        }
        // One more scroll after everything is shown: at totalpage no further request may add
        // cards, so the count must still equal total.
        scrollToEnd(list);
        idle(1000);
        assertEquals(total, list.getOriginAdapter().getItemCount());
        // The footer sits right after the last card, at adapter position total, and must show its
        // end-of-list text.
        View footer = list.getLayoutManager().findViewByPosition(total);
        assertTrue(footer instanceof DefineLoadMoreView);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("没有更多数据啦", TestSupport.texts(footer).get(0));

        // Back to the top first, so the pull gesture reaches the refresh layout instead of
        // scrolling the list.
        list.scrollToPosition(0);
        idle(100);
        // With the network off the refresh fails. Waiting until isRefreshing is false shows the
        // spinner is stopped on failure, not left running.
        TestSupport.withoutNetwork(() -> {
            TestSupport.pullToRefresh((SwipeRefreshLayout) page);
            idle(500);
            TestSupport.waitFor(() -> !((SwipeRefreshLayout) page).isRefreshing());
        });
        // The failure appears as error text in the footer, and the cards already loaded stay as
        // they were.
        assertTrue(TestSupport.texts(footer).get(0).contains("127.0.0.1"));
        assertEquals(total, list.getOriginAdapter().getItemCount());
        // A pull with the network on replaces all pages with page 1 again, so the count drops from
        // total back to 10.
        TestSupport.pullToRefresh((SwipeRefreshLayout) page);
        idle(500);
        TestSupport.waitFor(() -> list.getOriginAdapter().getItemCount() == 10);
        assertFalse(((SwipeRefreshLayout) page).isRefreshing());

        idle(100);
        // cardId is the clickable view of each layout; the first row holds titles.get(0) again
        // after the reload.
        list.getLayoutManager().findViewByPosition(0).findViewById(cardId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PetDescActivity.class.getName(), next.getComponent().getClassName());
        // The category extra need not equal the channel: the hot list reads channel 2 but passes
        // category 3.
        assertEquals(category, next.getStringExtra("category"));
        assertEquals(titles.get(0), ((PetItem) next.getSerializableExtra("petItem")).getTitle());
    }

    @Test
    public void recommendGridPagesRefreshesAndOpensDetail() throws Throwable {
        // setup() takes the activity through create, start and resume, so the home fragments exist
        // afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No tab switch is needed: this page is already among HomeFragment's children after setup.
        pageRefreshAndOpen(main, page(main, HomeItemFragment.class), "1", R.id.cv_item, "1");
    }

    /** The hot tab lists the server's channel "2" (most liked first). */
    @Test
    public void hotListPagesRefreshesAndOpensDetail() throws Throwable {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the tab indicator is built before its tab text is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.findText(main.findViewById(R.id.magic_indicator), "热门").performClick();
        // Selecting the tab creates the hot page; the 100 ms let the switch settle before page()
        // looks for it.
        idle(100);
        pageRefreshAndOpen(main, page(main, HomeItemHotFragment.class), "2", R.id.ly_item, "3");
    }
}
