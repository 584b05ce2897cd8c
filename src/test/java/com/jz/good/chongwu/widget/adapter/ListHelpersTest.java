/*
 * Robolectric tests for two list helpers. The first binds a load-more footer again after each
 * status change, then checks the text it shows and how often its load-more listener fires. The
 * second fills a RecyclerView through a delegate-based adapter and adds a row from a background
 * thread. It then drains the main looper, lays the list out again and checks the drawn rows and a
 * row click.
 */
package com.jz.good.chongwu.widget.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.ui.base.adapter.BaseItemDelegate;
import com.jz.good.chongwu.ui.base.adapter.BaseListAdapter;
import com.jz.good.chongwu.ui.base.adapter.ItemDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The load-more footer and the delegate-drawn list. */
@RunWith(RobolectricTestRunner.class)
public class ListHelpersTest {

    @Test
    public void footerShowsItsStateAndAsksForMoreOnlyWhileLoading() {
        Application app = RuntimeEnvironment.getApplication();
        LoadMoreAdapter footer = new LoadMoreAdapter(app, new WholeAdapter.LoadMoreConfig("加载中", "没有更多了", "加载失败"));
        // A one-element array lets the lambda count calls, since a plain local int cannot be
        // changed inside it.
        int[] asked = {0};
        footer.setOnLoadMoreListener(() -> asked[0]++);
        View view = footer.onCreateView(new FrameLayout(app));
        // No status has been set yet, so the footer is in its loading state, and this first bind
        // is expected to ask for more once.
        footer.onBindView(view);
        assertEquals(Arrays.asList("加载中"), TestSupport.texts(view));
        assertEquals(1, asked[0]);
        footer.setLoadStatus(LoadMoreView.STATUS_FAIL);
        footer.onBindView(view);
        assertEquals(Arrays.asList("加载失败"), TestSupport.texts(view));
        footer.setLoadStatus(LoadMoreView.STATUS_END);
        footer.onBindView(view);
        assertEquals(Arrays.asList("没有更多了"), TestSupport.texts(view));
        // Binding in the fail and end states must not call the listener, so the count is still 1.
        assertEquals(1, asked[0]);
        footer.setLoadStatus(LoadMoreView.STATUS_LOADING);
        footer.onBindView(view);
        // Switching back to loading and binding again asks once more, so the listener fires on
        // each loading bind, not once per footer.
        assertEquals(2, asked[0]);
    }

    @Test
    public void listDrawsRowsThroughDelegatesAndRefreshesFromAnyThread() throws Exception {
        List<String> clicked = new ArrayList<>();
        // Each view type gets a fresh delegate that writes "position:item" into text1 of the
        // platform one-line layout, so the test can read back both the position and the item.
        BaseListAdapter<String> adapter = new BaseListAdapter<String>() {
            @Override
            protected ItemDelegate<String> createDelegate(int viewType) {
                return new BaseItemDelegate<String>() {
                    TextView text;

                    @Override
                    protected int getLayoutId() {
                        return android.R.layout.simple_list_item_1;
                    }

                    @Override
                    public void bindViews() {
                        text = findViewById(android.R.id.text1);
                    }

                    @Override
                    public void bindData(String s, int pos) {
                        text.setText(pos + ":" + s);
                    }

                    @Override
                    public void onClick() {
                        // Records the text the row shows, so the click proves which row's delegate
                        // received it.
                        clicked.add(text.getText().toString());
                    }
                };
            }
        };
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList("a", "b"));
        // A RecyclerView creates its child rows only during layout, so the list is measured and
        // laid out before its texts are read.
        layOut(list);
        assertEquals(Arrays.asList("0:a", "1:b"), TestSupport.texts(list));
        // addItems is called off the main thread, and the test expects the new row only after the
        // main looper has run and the list is laid out again.
        Thread worker = new Thread(() -> adapter.addItems(Arrays.asList("c")));
        worker.start();
        worker.join();
        // Runs the tasks queued on Robolectric's main looper, so a change posted there from the
        // worker takes effect before the next layout.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        assertEquals(Arrays.asList("0:a", "1:b", "2:c"), TestSupport.texts(list));
        // The second child is the row showing "1:b", and the click must reach only that row's
        // delegate.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1:b"), clicked);
    }

    /**
     * Measures at exactly 480 x 800 pixels and lays out at that size, so rows that fit within that
     * height are created as children.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
