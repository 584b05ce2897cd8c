package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's InitListener (not served): told the init code (0 = success).
 */
public interface InitListener {
    void onInit(int code);
}
