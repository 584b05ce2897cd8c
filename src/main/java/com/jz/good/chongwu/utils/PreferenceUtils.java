/*
 * Wraps one SharedPreferences file, opened in private and multi-process mode, in a single lazily
 * created instance that shares one Editor for all writes. Every put commits at once and
 * synchronously. The getters return the caller's default when the key is absent, or an empty
 * string in the case of getString.
 */
package com.jz.good.chongwu.utils;

import android.content.SharedPreferences;

import com.jz.good.chongwu.App;

public class PreferenceUtils {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static PreferenceUtils instance;
    private PreferenceUtils(){
        // MODE_MULTI_PROCESS asks the platform to reload the file when another process has changed
        // it.
        sharedPreferences =App.getContext().getSharedPreferences(PREF_NAME,App.getContext().MODE_PRIVATE|App.getContext().MODE_MULTI_PROCESS);
        editor = sharedPreferences.edit();
    }
    private static final String PREF_NAME = "IReader_pref";
    public static PreferenceUtils getInstance(){
        // Double-checked creation: the second null test inside the lock stops two threads from
        // both building an instance.
        if(instance==null){
            synchronized (PreferenceUtils.class){
                if(instance==null){
                    instance  = new PreferenceUtils();
                }
            }
        }
        return instance;
    }

    public void putInt(String key, int value){
        editor.putInt(key,value);
        // commit writes to disk on the calling thread before it returns.
        editor.commit();
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    public String getString(String key) {
        // A missing key yields "", which StringUtils.isEmpty treats as empty.
        return sharedPreferences.getString(key,"");
    }

    public void putString(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }
    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key,boolean defValue) {
        return sharedPreferences.getBoolean(key,defValue);
    }
}
