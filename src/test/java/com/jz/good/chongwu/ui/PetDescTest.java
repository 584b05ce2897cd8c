/*
 * Checks PetDescActivity's detail list, its favourite button and the image viewer it opens, using
 * the data served for articles 1 and 2. open builds the detail the way a list card would: a
 * PetItem holding only the articleid, plus category 1. It returns once rows are loaded and the
 * wait dialog is closed. row scrolls a position into view before reading it, because the list
 * keeps views only for laid-out rows. Heart state is read from the drawable resource each
 * ImageView was made from, and a like set in one open shows in the next.
 */
package com.jz.good.chongwu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.TestSupport;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.ui.activity.PetDescActivity;
import com.jz.good.chongwu.ui.activity.ShareDialogActivity;
import com.jz.good.chongwu.ui.activity.ViewPagerActivity;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.video.SampleCoverVideo;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pet detail screen and the image viewer it opens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PetDescTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** The detail as a list card opens it, once its answer is shown and the wait box closed. */
    private static PetDescActivity open(String articleid) throws Exception {
        // Only articleid is set, so the detail has to fetch everything else itself.
        PetItem item = new PetItem();
        item.setArticleid(articleid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetDescActivity.class)
                .putExtra("petItem", item).putExtra("category", "1");
        PetDescActivity detail = Robolectric.buildActivity(PetDescActivity.class, intent).setup().get();
        SwipeRecyclerView list = detail.findViewById(R.id.recycler_view);
        // Waits for the server's first answer before checking that the wait dialog has closed.
        TestSupport.waitFor(() -> list.getOriginAdapter().getItemCount() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /**
     * Scrolls first and idles so the row is laid out; returns null if the position still has no
     * view.
     */
    private static View row(PetDescActivity detail, int position) {
        SwipeRecyclerView list = detail.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Gives the resource id the drawable was created from, so icons compare as R ids; this works
     * only for drawables Robolectric made from a resource.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps the heart and waits for the server's answer to close the wait box. */
    private static void tapLove(PetDescActivity detail) throws Exception {
        // The wait dialog opens at once on the tap, and the test resumes only after the answer
        // closes it, so the toast and icon are final.
        detail.findViewById(R.id.btn_love).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailShowsHeaderImagesAndVideoAndTogglesFavourite() throws Exception {
        PetDescActivity detail = open("1");
        View header = row(detail, 0);
        assertEquals("豆豆妈", ((TextView) header.findViewById(R.id.tv_nane)).getText().toString());
        assertEquals("我家豆豆满月啦", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        TextView content = header.findViewById(R.id.tv_content);
        assertEquals("一个月的小泰迪，每天睡十八个小时。", content.getText().toString());
        assertEquals(Color.parseColor("#333333"), content.getCurrentTextColor());
        ViewGroup stars = header.findViewById(R.id.star);
        // Counts full stars among the five; article 1 comes with a rating that gives 4 full.
        int full = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            full += iconOf(stars.getChildAt(i).findViewById(R.id.iv_star)) == R.mipmap.star_full ? 1 : 0;
        }
        assertEquals(5, stars.getChildCount());
        assertEquals(4, full);
        SwipeRecyclerView list = detail.findViewById(R.id.recycler_view);
        // The header at position 0 is not counted: article 1's two images and one video give 3.
        assertEquals(3, list.getOriginAdapter().getItemCount());
        assertTrue(row(detail, 1).findViewById(R.id.iv_image) != null);
        assertTrue(row(detail, 2).findViewById(R.id.iv_image) != null);
        // Position 3 is the video row that follows the two image rows.
        SampleCoverVideo video = row(detail, 3).findViewById(R.id.video_player);
        // The fullscreen tap swaps the current player for a fullscreen SampleCoverVideo.
        video.getFullscreenButton().performClick();
        assertTrue(video.getCurrentPlayer() instanceof SampleCoverVideo);
        assertTrue(video.getCurrentPlayer().isIfCurrentIsFullscreen());

        ImageView love = detail.findViewById(R.id.btn_love);
        // With no uid stored, the heart only asks the user to log in; sharing needs no login and
        // opens ShareDialogActivity.
        love.performClick();
        assertEquals("请您登录后再点击收藏！", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.btn_share).performClick();
        assertEquals(ShareDialogActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtils.getInstance().putString("uid", "1");
        // Opened again after uid is set, so the detail loads for that user.
        detail = open("1");
        love = detail.findViewById(R.id.btn_love);
        assertEquals(R.mipmap.btn_love, iconOf(love));
        // Not yet a favourite for uid 1, so the tap likes it and the heart fills.
        tapLove(detail);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.btn_love_yes, iconOf(love));

        detail = open("1"); // the server keeps the like
        love = detail.findViewById(R.id.btn_love);
        assertEquals(R.mipmap.btn_love_yes, iconOf(love));
        // Tapping a pet already liked removes the like and empties the heart again.
        tapLove(detail);
        assertEquals("取消收藏!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.btn_love, iconOf(love));
    }

    /** A pet without a video has image rows only; a like the server refuses leaves the heart. */
    @Test
    public void plainPetAndRefusedFavourite() throws Exception {
        // uid 99 is the user whose like the server refuses here.
        PreferenceUtils.getInstance().putString("uid", "99");
        PetDescActivity detail = open("2");
        SwipeRecyclerView list = detail.findViewById(R.id.recycler_view);
        // Article 2 has one image and no video, so the list holds a single row.
        assertEquals(1, list.getOriginAdapter().getItemCount());
        // Toasts are cleared first, so the null below proves the refused like shows no toast at
        // all.
        ShadowToast.reset();
        tapLove(detail);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.btn_love, iconOf(detail.findViewById(R.id.btn_love)));
    }

    @Test
    public void imageTapOpensViewerOnThatImage() throws Exception {
        PetDescActivity detail = open("1");
        // Row 2 holds the second of article 1's two images.
        row(detail, 2).findViewById(R.id.iv_image).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), next.getComponent().getClassName());

        ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class, next).setup().get();
        TextView title = viewer.findViewById(R.id.back_title);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // The viewer opens on the tapped image: the title reads position/total as 2/2 and the
        // pager sits at index 1. Paging to 0 changes the title to 1/2.
        assertEquals("2/2", title.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals("1/2", title.getText().toString());
        // The back icon finishes the viewer.
        viewer.findViewById(R.id.iv_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
