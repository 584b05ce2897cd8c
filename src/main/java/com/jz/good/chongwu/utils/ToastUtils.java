/*
 * Shows msg as a short toast using the application context held by App, creating a new Toast on
 * every call.
 */
package com.jz.good.chongwu.utils;

import android.content.Context;
import android.widget.Toast;

import com.jz.good.chongwu.App;

public class ToastUtils {

    public static void showToast(String msg){
        Context context = App.getContext();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
