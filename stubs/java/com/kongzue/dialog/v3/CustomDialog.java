package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for the Kongzue Dialog V3 library's CustomDialog (not served): shows the given layout
 * in a dialog and hands the inflated view to the bind callback.
 */
public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    public static CustomDialog show(Context context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        customDialog.show(context, view, true);
        if (onBindView != null) {
            onBindView.onBind(customDialog, view);
        }
        return customDialog;
    }
}
