/*
 * Process-wide holder of one OkHttpClient and one Retrofit built on it, both created lazily by
 * getInstance. Every request passes through a logging interceptor. Retrofit parses responses with
 * Gson, returns RxJava 2 types, and resolves request paths against AppConstants.BASE_URL.
 */
package com.jz.good.chongwu.model.remote;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.jz.good.chongwu.AppConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteHelper {
    private static final String TAG = "RemoteHelper";
    private static RemoteHelper sInstance;

    private okhttp3.OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    private RemoteHelper() {
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        // The request is sent first and is logged only once a response comes back.
                        // If proceed throws, nothing is logged and the exception reaches the
                        // caller.
                        Response response = chain.proceed(request);
                        String url = request.url().toString();
                        int queryStart = url.indexOf('?');
                        // query strings can carry passwords and tokens, so only the part before them is logged
                        Log.d(TAG, "intercept: " + (queryStart >= 0 ? url.substring(0, queryStart) : url));
                        return response;
                    }
                }).build();
        // Gson converts bodies into the declared bean types. The RxJava 2 adapter lets interface
        // methods return Observable, whose request runs only when it is subscribed.
        mRetrofit = new Retrofit.Builder().client(mOkHttpClient).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(AppConstants.BASE_URL).build();
    }

    public static RemoteHelper getInstance() {
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteHelper();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public void uploadFile() {
    }
}
