/*
 * Shows a splash screen with transparent status and navigation bars and asks for phone state,
 * storage and location permissions. It moves on only if all are granted. On success it posts a
 * runnable to run after 2000 ms; on refusal it shows a toast and closes.
 */
package com.jz.good.chongwu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.good.chongwu.utils.SystemBarUtils;

import com.jz.good.chongwu.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SystemBarUtils.setTransparentStatusBar(SplashActivity.this);
        SystemBarUtils.setTransparentNavigationBar(this);
        new RxPermissions(SplashActivity.this).request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission ->
                {
                    if (permission)
                    {
                        // The 2000 ms delay counts from when the permission answer arrives, not
                        // from when the screen appeared.
                        new Handler().postDelayed(new SplashStartRunnable(this), 2000);
                    }
                    else
                    {
                        Toast.makeText(SplashActivity.this, "没有权限", Toast.LENGTH_LONG).show();
                        this.finish();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Consumes Back and Home key presses so they cannot close the splash while it waits; other
     * keys get default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_HOME) || (keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Finishing right after starting MainActivity removes the splash from the back stack, so Back
     * from the main screen does not return here.
     */
    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
