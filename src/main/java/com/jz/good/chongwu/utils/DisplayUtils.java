/*
 * Converts between dp, sp and pixels, and reads screen, status bar, navigation bar and window
 * sizes. All of it uses the resources of the application context held by App. Pixel-to-unit
 * conversions divide by the density and truncate; unit-to-pixel conversions go through
 * TypedValue.applyDimension and are truncated by the int cast. getNavigationBarHeight combines the
 * system's navigation_bar_height dimension with hasNavigationBarConfigured, which reads the
 * framework flag and then a system property that overrides it.
 */
package com.jz.good.chongwu.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.good.chongwu.App;

public class DisplayUtils {
  /*dp to px*/
  public static int dpToPx(int dp){
    // The float result is cut toward zero: at density 1.5, 1 dp gives 1.5 and becomes 1.
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
  }

  /*px to dp*/
  public static int pxToDp(int px){
    // Truncates: 100 px at density 3 gives 33 dp.
    return (int)(px / getDisplayMetrics().density);
  }

  /*px to sp*/
  public static int pxToSp(int px){
    return (int)(px / getDisplayMetrics().scaledDensity);
  }

  /*sp to px*/
  public static int spToPx(int sp){
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
  }

  private static boolean hasNavigationBarConfigured(){
    Resources tempRes = App.getContext().getResources();
    // getIdentifier returns 0 when the framework has no such resource, which leaves hasNavBar
    // false.
    int id = tempRes.getIdentifier("config_showNavigationBar", "bool", "android");
    boolean hasNavBar = false;
    if(id > 0){
      hasNavBar = tempRes.getBoolean(id);
    }

    try{
      // qemu.hw.mainkeys 覆盖系统配置：1 表示没有导航栏，0 表示有导航栏
      Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
      // get is static, so the class object passed as the receiver is ignored by invoke.
      String mainKeys = (String) systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass, "qemu.hw.mainkeys");
      if("1".equals(mainKeys)){
        hasNavBar = false;
      }else if("0".equals(mainKeys)){
        hasNavBar = true;
      }
    }catch(Exception exception){
    }
    return hasNavBar;
  }

  public static int[] getScreenSize(){
    int[] wh = new int[2];
    DisplayMetrics displayMetrics = getDisplayMetrics();
    wh[0] = displayMetrics.widthPixels;
    // Index 0 is the width and index 1 the height, both in pixels.
    wh[1] = displayMetrics.heightPixels;
    return wh;
  }

  public static DisplayMetrics getDisplayMetrics(){
    return App.getContext().getResources().getDisplayMetrics();
  }

  public static int getNavigationBarHeight(){
    Resources tempRes = App.getContext().getResources();
    int id = tempRes.getIdentifier("navigation_bar_height", "dimen", "android");
    // Returns 0 when the resource is missing or the device is judged to have no navigation bar.
    if(id > 0 && hasNavigationBarConfigured()){
      return tempRes.getDimensionPixelSize(id);
    }
    return 0;
  }

  public static int getStatusBarHeight(){
    Resources resources = App.getContext().getResources();
    int resouceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    return resources.getDimensionPixelSize(resouceId);
  }

  public static int[] getViewSize(AppCompatActivity appCompatActivity){
    int[] size = new int[2];
    View decorView = appCompatActivity.getWindow().getDecorView();
    // Both are 0 until the decor view has been laid out.
    size[0] = decorView.getWidth();
    size[1] = decorView.getHeight();
    return size;
  }
}
