/*
 * Supplies the star views for the xlhratingbar library's IRatingView. Each call to getRatingView
 * inflates a star layout, gives it weight 1 and keeps it in mViewGroup. setCurrentState then swaps
 * that star's image by state.
 */
package com.jz.good.chongwu.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jz.good.chongwu.R;
import com.xingliuhua.xlhratingbar.IRatingView;

public class MyRatingView1 implements IRatingView {
    ViewGroup mViewGroup;

    @Override
    public ViewGroup getRatingView(Context context, int item, int starNumber) {
        int w = LinearLayout.LayoutParams.WRAP_CONTENT;
        int h = LinearLayout.LayoutParams.WRAP_CONTENT;
        mViewGroup = (ViewGroup) View.inflate(context, R.layout.my_rating1, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        // Weight 1 makes the stars split the spare width of a LinearLayout row equally.
        params.weight = 1;
        mViewGroup.setLayoutParams(params);
        return mViewGroup;
    }

    @Override
    public void setCurrentState(int state, int totalRating, int starNumber) {
        // Needs getRatingView to have run first on this instance, or mViewGroup is still null.
        ImageView iv = mViewGroup.findViewById(R.id.iv_star);

        switch (state) {

            case STATE_NONE:
                iv.setImageResource(R.mipmap.star_empty);
                break;
            // A half state shows the full-star image.
            case STATE_HALF:
            case STATE_FULL:
                iv.setImageResource(R.mipmap.star_full);
                break;

        }
    }
}
