/*
 * Adapts RxJava's DisposableObserver into upload callbacks: onNext becomes onResult with code 0
 * and status false, onError becomes onFailure, and onComplete does nothing.
 */
package com.jz.good.chongwu.net;

/**
 * 上传进度条
 */
public abstract class ProgressSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onComplete() {
    }

    public void updateProgress(long bytesWrite, long contentLength) {
        // Multiplies by 100 before dividing so integer division keeps the percent, e.g. 512 of
        // 2048 bytes gives 25, not 0.
        final int progress = (int) ((bytesWrite * 100) / contentLength);
        onProgress(progress);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onResult(0, false, t);
    }


    public abstract void onProgress(int progress);

    public abstract void onResult(int code, boolean status, T t);

    public abstract void onFailure(Throwable t);
}
