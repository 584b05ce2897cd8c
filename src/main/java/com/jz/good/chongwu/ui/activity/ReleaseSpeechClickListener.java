/*
 * Click handler that requests storage, phone-state and audio-recording permissions through
 * RxPermissions. It then either opens the iFlytek RecognizerDialog with the activity's init and
 * result listeners or shows a no-permission toast.
 */
package com.jz.good.chongwu.ui.activity;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import com.iflytek.cloud.ui.RecognizerDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

class ReleaseSpeechClickListener implements View.OnClickListener {

    final ReleaseTextActivity activity;

    ReleaseSpeechClickListener(ReleaseTextActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.RECORD_AUDIO
                        )
                .subscribe(granted -> {
                    // RxPermissions' request emits one combined result, which is true only when
                    // all four permissions are granted.
                    if (granted) {//申请成功
                        RecognizerDialog dialog = new RecognizerDialog(activity, activity.initListener);
                        // Recognised speech is delivered to activity.dialogListener.
                        dialog.setListener(activity.dialogListener);
                        dialog.show();
                    } else {//申请失败
                        Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();
                    }
                }, Throwable::printStackTrace);
    }
}
