package com.jz.good.chongwu.model.remote;

import android.util.Log;

import java.io.IOException;

import okhttp3.H;
import okhttp3.L;
import okhttp3.N;
import okhttp3.T;

import retrofit2.adapter.rxjava2.g;
import retrofit2.w;

public class RemoteHelper {
    private static final String TAG = "RemoteHelper";
    private static RemoteHelper sInstance;

    private okhttp3.L mOkHttpClient;
    private w mRetrofit;

    private RemoteHelper() {
        mOkHttpClient = new L.a_2()
                .b(new H() {
                    @Override
                    public T intercept(H.a_2 chain) throws IOException {
                        N request = chain.S();
                        T response = chain.a(request);
                        String url = request.h().toString();
                        int queryStart = url.indexOf('?');
                        // query strings can carry passwords and tokens, so only the part before them is logged
                        Log.d(TAG, "intercept: " + (queryStart >= 0 ? url.substring(0, queryStart) : url));
                        return response;
                    }
                }).a();
        mRetrofit = new w.a_2().a(mOkHttpClient).a(retrofit2.a.a.a_2.a()).a(g.a()).a("http://api.example").a();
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

    public L getOkHttpClient() {
        return mOkHttpClient;
    }

    public w getRetrofit() {
        return mRetrofit;
    }

    public void uploadFile() {
    }
}
