package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the XLHRatingBar library's IRatingView (not served): one star of the bar.
 */
public interface IRatingView {

    int STATE_NONE = 0;
    int STATE_HALF = 1;
    int STATE_FULL = 2;

    /** Shows the star at position in the given state (STATE_NONE, STATE_HALF or STATE_FULL). */
    void setCurrentState(int state, int position, int starNums);

    /** Returns the view of the star at position (from 0) of starNums stars. */
    ViewGroup getRatingView(Context context, int position, int starNums);
}
