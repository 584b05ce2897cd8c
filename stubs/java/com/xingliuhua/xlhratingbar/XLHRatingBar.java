package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XLHRatingBar library's rating bar (not served): a row of numStars stars, each
 * drawn by its own instance of the IRatingView class named by the ratingViewClass attribute. It
 * reads the layout attributes numStars (default 5), rating and ratingViewClass by name.
 */
public class XLHRatingBar extends LinearLayout {

    private int numStars = 5;
    private float rating;
    private String ratingViewClassName;
    private final List<IRatingView> ratingViews = new ArrayList<>();

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("numStars".equals(name)) {
                    // Raw attribute text is parsed, so a resource reference given for numStars or
                    // rating throws NumberFormatException here instead of being resolved as a
                    // styled attribute would be.
                    numStars = Integer.parseInt(value);
                } else if ("rating".equals(name)) {
                    rating = Float.parseFloat(value);
                } else if ("ratingViewClass".equals(name)) {
                    ratingViewClassName = value;
                }
            }
        }
        createStars();
    }

    private void createStars() {
        removeAllViews();
        ratingViews.clear();
        if (ratingViewClassName == null) {
            return;
        }
        for (int i = 0; i < numStars; i++) {
            IRatingView ratingView;
            try {
                ratingView = (IRatingView) Class.forName(ratingViewClassName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("ratingViewClass " + ratingViewClassName, e);
            }
            ratingViews.add(ratingView);
            addView(ratingView.getRatingView(getContext(), i, numStars));
        }
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < ratingViews.size(); i++) {
            int state;
            if (rating >= i + 1) {
                state = IRatingView.STATE_FULL;
            } else if (rating > i) {
                state = IRatingView.STATE_HALF;
            } else {
                state = IRatingView.STATE_NONE;
            }
            ratingViews.get(i).setCurrentState(state, i, numStars);
        }
    }

    public void setRating(float rating) {
        this.rating = rating;
        showRating();
    }
}
