/*
 * Keeps ReleaseTextActivity's text color in step with a group of nine radio buttons. Each button
 * maps to a hex color string, which is stored in the activity's shared textColor field and then
 * applied to the content editor.
 */
package com.jz.good.chongwu.ui.activity;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.jz.good.chongwu.R;

class TextColorChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ReleaseTextActivity activity;
    TextColorChangeListener(ReleaseTextActivity activity) {this.activity = activity;}
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1: {
                activity.textColor = "#000000";
                break;}
            case R.id.radio2: {
                activity.textColor = "#FF0000";
                break;}
            case R.id.radio3: {
                activity.textColor = "#f34477";
                break;}
            case R.id.radio4: {
                activity.textColor = "#fd89a0";
                break;}
            case R.id.radio5: {
                activity.textColor = "#d71ea5";
                break;}
            case R.id.radio6: {
                activity.textColor = "#824290";
                break;}
            case R.id.radio7: {
                activity.textColor = "#cf3ad0";
                break;}
            case R.id.radio8: {
                activity.textColor = "#1268b9";
                break;}
            case R.id.radio9: {
                activity.textColor = "#59b8e6";
                break;}
            // An unrecognised id leaves textColor unchanged, and the line below re-applies the
            // previous color.
            default: break;
        }
        // Runs on every change, so the editor always shows the color last stored in textColor.
        activity.et_content.setTextColor(Color.parseColor(activity.textColor));
    }
}
