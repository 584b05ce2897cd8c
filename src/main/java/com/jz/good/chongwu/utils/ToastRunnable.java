/*
 * Shows a message on one shared Toast held in ToastManager. The Toast is created on first use with
 * ToastManager's context; after that only its text is replaced and it is shown again.
 */
package com.jz.good.chongwu.utils;

import android.widget.Toast;

final class ToastRunnable implements Runnable{
    final String message;

    ToastRunnable(String message){
        this.message = message;
    }

    @Override
    public void run(){
        // 复用同一个Toast显示消息
        if(ToastManager.toast == null){
            ToastManager.toast = Toast.makeText(ToastManager.getContext(), "", Toast.LENGTH_SHORT);
        }
        ToastManager.toast.setText(message);
        ToastManager.toast.show();
    }
}
