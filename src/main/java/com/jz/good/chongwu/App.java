/*
 * Sets up process-wide state when the application starts. attachBaseContext installs MultiDex
 * first. onCreate then stores this application, the creating thread's id and a Handler in static
 * fields, which the static getters hand to the rest of the app; these fields stay unset until
 * onCreate has run. After that it registers a log adapter and initializes crash reporting,
 * analytics, the picture selector and the speech SDK. The class also serves as the picture
 * selector's IApp, giving it this object as the context.
 */
package com.jz.good.chongwu;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.orhanobut.logger.Logger;

import com.iflytek.cloud.SpeechUtility;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.crash.PictureSelectorCrashUtils;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application implements IApp {

    public static String PROCESS_NAME_XXXX = "process_name_xxxx";

    private static Context context;
    private static App instanse;
    private static Handler mHandler;
    private static Thread mMainThread;
    private static long mMainThreadId;
    private static Looper mMainLooper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can be loaded by the SDK setup that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instanse = this;
        mMainThread = Thread.currentThread();
        mMainThreadId = android.os.Process.myTid();
        // The no-argument Handler binds to the looper of the current thread. onCreate runs on the
        // main thread, so work posted through getMainHandler runs there.
        mHandler = new Handler();
        Logger.addLogAdapter(new AppLogAdapter(this));
        //初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //再次初始化
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        UmConfigure();

        // Registering this object as the IApp lets the picture selector obtain a context through
        // getAppContext.
        PictureAppMaster.getInstance().setApp(this);
        PictureSelectorCrashUtils.init((thread, ex) -> {

        });
        //语音识别模块
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");
    }

    private void UmConfigure() {
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static Context getContext() {
        return context;
    }

    public static App getInstanse() {
        return instanse;
    }

    public static Handler getMainHandler() {
        return mHandler;
    }

    public static long getMainThreadId() {
        return mMainThreadId;
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return null;
    }
}
