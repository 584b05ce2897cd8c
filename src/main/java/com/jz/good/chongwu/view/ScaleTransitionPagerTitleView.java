/*
 * Title view for MagicIndicator. The navigator calls onSelected or onDeselected when the selection
 * changes, and the title switches colour and scale at once, with no blend between. Until the
 * setters run, both colours are 0, which is transparent.
 */
package com.jz.good.chongwu.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title: full size in the selected colour when its page is selected, scaled down in the normal
 * colour otherwise.
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Deselected titles draw at 75% size. Scaling does not change the measured width, so the tab
     * spacing stays the same.
     */
    private static final float MIN_SCALE = 0.75f;
    private int mNormalColor;
    private int mSelectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of horizontal padding, converted to pixels.
        int padding = UIUtil.dip2px(context, 10.0);
        setPadding(padding, 0, padding, 0);
        // A single line keeps a long title from wrapping onto a second row.
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
