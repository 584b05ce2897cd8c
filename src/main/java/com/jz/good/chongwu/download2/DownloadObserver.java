/*
 * Relays a download Observable's tasks and errors to EventBus, so subscribers get DownloadTask or
 * Throwable events on EventBus instead of from the stream.
 */
package com.jz.good.chongwu.download2;

import com.jz.good.chongwu.download.DownloadTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Posts every task it receives on EventBus; an error is posted as well.
 */
public class DownloadObserver implements Observer<DownloadTask> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the stream itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DownloadTask task) {
        org.greenrobot.eventbus.EventBus.getDefault().post(task);
    }

    @Override
    public void onError(Throwable e) {
        org.greenrobot.eventbus.EventBus.getDefault().post(e);
    }

    /**
     * Completion posts no event.
     */
    @Override
    public void onComplete() {
    }
}
