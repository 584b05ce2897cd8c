/*
 * Sets, clears, tests and toggles system UI visibility flags on an activity's decor view, and
 * makes the status and navigation bars transparent. Each enter and exit method goes through
 * addSystemUiFlags or clearSystemUiFlags, which OR bits in or mask them out against the decor
 * view's current flags, so other flags already set are kept. Those two helpers and the toggle do
 * nothing below API 19. The transparency methods need API 21, and the status bar falls back to a
 * translucent window flag on API 19.
 */
package com.jz.good.chongwu.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 *
 * 该工具类封装了一些常用的操作，侵入性较强，请谨慎使用，部分标识位只在Android4.4以上有效
 *
 **/
public class SystemBarUtils {

    private static final int FLAG_FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN;
    private static final int FLAG_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    /**
     * Hides the status bar and lays content under it; used by enterImmersiveSticky and
     * exitImmersiveSticky.
     */
    private static final int IMMERSIVE_STICKY_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * Hides the navigation bar and lays content under it; used by enterImmersive and
     * exitImmersive.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * Layout flags only: content extends under the navigation bar without hiding it, and
     * LAYOUT_STABLE keeps the insets steady as bars show or hide.
     */
    private static final int STABLE_LAYOUT_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * Layout flags only: content extends under the status bar without hiding it, with the same
     * stable insets.
     */
    private static final int LAYOUT_FULLSCREEN_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;


    //让activity的布局在导航栏下面，导航栏若存在不占布局空间
    public static void enterLayoutHideNavigation( Activity activity){
        addSystemUiFlags(activity ,STABLE_LAYOUT_FLAGS);
    }

    //让activity的布局在状态栏下面，状态栏若存在不占布局空间
    public static void enterLayoutFullscreen(Activity activity){
        addSystemUiFlags(activity , LAYOUT_FULLSCREEN_FLAGS);
    }
    //沉浸式导航栏，隐藏导航栏，滑动边缘时会临时显示
    public static void enterImmersive(Activity activity){
        addSystemUiFlags(activity , IMMERSIVE_FLAGS);
    }

    //沉浸式状态栏，隐藏状态栏，滑动边缘时会临时显示
    public static void enterImmersiveSticky(Activity activity){
        addSystemUiFlags(activity , IMMERSIVE_STICKY_FLAGS);
    }

    //隐藏导航栏
    public static void enterHideNavigation( Activity activity){
        addSystemUiFlags(activity , View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    //隐藏状态栏
    public static void enterFullscreen(Activity activity){
        addSystemUiFlags(activity , View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    //退出沉浸式导航栏，使导航栏恢复原样
    public static void exitImmersive(Activity activity){
        // Clearing IMMERSIVE_FLAGS also removes LAYOUT_HIDE_NAVIGATION and LAYOUT_STABLE, even
        // when enterLayoutHideNavigation set them separately.
        clearSystemUiFlags(activity , IMMERSIVE_FLAGS);
    }

    //退出沉浸式状态栏，使状态栏恢复原样
    public static void exitImmersiveSticky(Activity activity){
        // This also clears LAYOUT_FULLSCREEN and LAYOUT_STABLE, so a layout set up by
        // enterLayoutFullscreen loses those bits too.
        clearSystemUiFlags(activity , IMMERSIVE_STICKY_FLAGS);
    }

    //显示导航栏
    public static void exitHideNavigation(Activity activity){
        clearSystemUiFlags(activity , View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    //退出全屏页面，使页面显示状态栏
    public static void exitFullscreen(Activity activity){
        clearSystemUiFlags(activity , View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    //底部虚拟键盘透明
    public static void setTransparentNavigationBar(Activity activity){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Content is first laid out under the navigation bar, then the bar colour is set fully
            // transparent so that content shows through.
            SystemBarUtils.enterLayoutHideNavigation(activity);
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    //顶部状态栏透明
    public static void setTransparentStatusBar( Activity activity){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            SystemBarUtils.enterLayoutFullscreen(activity);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR-ing keeps the window's other flags.
            winParams.flags |= bits;
            activity.getWindow().setAttributes(winParams);
        }
    }

    //清除对应的Flag
    public static void clearSystemUiFlags(Activity activity , int systemUiFlags){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            View decorView = activity.getWindow().getDecorView();
            // ANDing with the complement removes only the given bits; clearing FULLSCREEN, for
            // example, leaves HIDE_NAVIGATION set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~systemUiFlags);
        }
    }

    //判断是否设置了该标识
    public static boolean hasSystemUiFlags(Activity activity , int systemUiFlags){
        View decodeView = activity.getWindow().getDecorView();
        int systemUIVisibility = decodeView.getSystemUiVisibility();
        // True only when every bit of the mask is set, so a partly set combined mask such as
        // IMMERSIVE_FLAGS returns false.
        return (systemUIVisibility & systemUiFlags) == systemUiFlags;
    }

    //添加设置的标识
    public static void addSystemUiFlags(Activity activity , int systemUiFlags){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            View decodeView = activity.getWindow().getDecorView();
            decodeView.setSystemUiVisibility(decodeView.getSystemUiVisibility() | systemUiFlags);
        }
    }

    //反转对应的Flag
    public static void toggleSystemUiFlags(Activity activity , int systemUiFlags){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Because the check needs all bits, a partly set mask is added in full rather than
            // cleared.
            if(hasSystemUiFlags(activity ,systemUiFlags)){
                clearSystemUiFlags(activity ,systemUiFlags);
            }else{
                addSystemUiFlags(activity ,systemUiFlags);
            }
        }
    }
}
