package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MagicIndicator library's CommonNavigator (not served): a horizontal scroll strip
 * with one title view per adapter item and the adapter's indicator behind them.
 */
public class CommonNavigator extends FrameLayout {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private int mLeftPadding;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
        if (mTitleContainer != null) {
            mTitleContainer.setPadding(mLeftPadding, 0, 0, 0);
        }
    }

    /**
     * The adapter is read once here and no observer is registered, so later changes to its data
     * show only after setAdapter is called again, whereas MagicIndicator's CommonNavigator
     * rebuilds when the adapter reports a data-set change.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        init();
    }

    private void init() {
        removeAllViews();
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setPadding(mLeftPadding, 0, 0, 0);
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        selectTitles();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = mTitleContainer.getLeft() + v.getLeft();
            data.mTop = mTitleContainer.getTop() + v.getTop();
            data.mRight = mTitleContainer.getLeft() + v.getRight();
            data.mBottom = mTitleContainer.getTop() + v.getBottom();
            data.mContentLeft = data.mLeft + v.getPaddingLeft();
            data.mContentTop = data.mTop + v.getPaddingTop();
            data.mContentRight = data.mRight - v.getPaddingRight();
            data.mContentBottom = data.mBottom - v.getPaddingBottom();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mIndicator.onPageScrolled(mCurrentIndex, 0.0f, 0);
            }
        }
    }

    /**
     * Only the indicator follows the swipe; title views get no onEnter or onLeave progress calls,
     * which MagicIndicator's CommonNavigator sends so titles can blend between states while
     * scrolling, and are only told selected or deselected in onPageSelected.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        selectTitles();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // Keeps the selected title in view.
        if (mTitleContainer != null && position >= 0 && position < mTitleContainer.getChildCount()) {
            View v = mTitleContainer.getChildAt(position);
            int center = mTitleContainer.getLeft() + (v.getLeft() + v.getRight()) / 2;
            mScrollView.smoothScrollTo(Math.max(0, center - mScrollView.getWidth() / 2), 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void selectTitles() {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == mCurrentIndex) {
                    ((IPagerTitleView) v).onSelected(i, count);
                } else {
                    ((IPagerTitleView) v).onDeselected(i, count);
                }
            }
        }
    }
}
