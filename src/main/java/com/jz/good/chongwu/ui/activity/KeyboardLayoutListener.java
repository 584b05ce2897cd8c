package com.jz.good.chongwu.ui.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.jz.good.chongwu.utils.DisplayUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ReleaseTextActivity activity;

    KeyboardLayoutListener(ReleaseTextActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // visibleFrame.bottom is the position above soft keypad or device button.
        // if keypad is shown, the visibleFrame.bottom is smaller than that before.
        int keypadHeight = DisplayUtils.getScreenSize()[1] - visibleFrame.bottom;

        // A gap larger than a third of the screen counts as the keyboard; smaller gaps such as a
        // navigation bar are ignored. On a 2400 px screen the gap must exceed 800 px.
        if (keypadHeight > DisplayUtils.getScreenSize()[1] / 3) {
            // keyboard is opened
            activity.il_caozuo.animate().translationY(-keypadHeight).setDuration(0).start();
        } else {// keyboard is closed
            activity.il_caozuo.animate().translationY(0).start();
        }
    }

}
