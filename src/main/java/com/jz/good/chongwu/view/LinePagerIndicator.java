/*
 * Pager indicator for MagicIndicator. onPositionDataProvide hands over the title positions.
 * onPageScrolled blends the line rectangle between the current title and the next one and picks
 * the colour, and onDraw paints that rectangle. The scroll state is tracked so that onPageSelected
 * moves the line only when the pager is idle. The setters take effect at the next onPageScrolled.
 */
package com.jz.good.chongwu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Tab indicator: a line under the selected title that follows the pager while it scrolls.
 * Mode 0 spans the whole title view, mode 1 only its content (the text).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode;
    /**
     * Distance in pixels from the bottom of the view to the bottom of the line.
     */
    private float mYOffset;
    private float mLineHeight;
    /**
     * Chosen by page index in a cycle; when this is null or empty, the paint keeps its current
     * colour.
     */
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is empty until the first onPageScrolled, so nothing shows before then.
        canvas.drawRect(mLineRect, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Indices are clamped to the list, so on the last page the next title is the same title
        // and the line stays put. For example, with 3 titles at position 2, both current and next
        // are index 2.
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));

        float leftX, rightX, nextLeftX, nextRightX;
        if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft;
            rightX = current.mContentRight;
            nextLeftX = next.mContentLeft;
            nextRightX = next.mContentRight;
        } else {
            leftX = current.mLeft;
            rightX = current.mRight;
            nextLeftX = next.mLeft;
            nextRightX = next.mRight;
        }

        if (mColors != null && !mColors.isEmpty()) {
            // The colour changes at whole positions and is not blended. For example, with 3
            // colours, position 4 uses colour 1.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        // Linear blend by the scroll offset: a left edge of 0, a next left edge of 100 and an
        // offset of 0.25 give a left of 25.
        mLineRect.left = leftX + (nextLeftX - leftX) * positionOffset;
        mLineRect.right = rightX + (nextRightX - rightX) * positionOffset;
        // For example, a height of 40, mYOffset of 2 and mLineHeight of 4 give a bottom of 38 and
        // a top of 34.
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A settling pager moves the line through onPageScrolled; without scrolling it jumps here.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0.0f, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list reference is kept as given and read again on every scroll.
        mPositionDataList = dataList;
    }
}
