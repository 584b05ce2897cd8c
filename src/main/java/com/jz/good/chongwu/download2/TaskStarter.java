/*
 * flatMap step that builds a fresh task for each URL passing the filter, which probes the length
 * again, stores the size, posts a "begin" event and emits the task.
 */
package com.jz.good.chongwu.download2;

import com.jz.good.chongwu.download.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TaskStarter implements Function<String, ObservableSource<?>> {
    final DownloadManager downloader;

    TaskStarter(DownloadManager downloader) {
        this.downloader = downloader;
    }

    @Override
    public ObservableSource<?> apply(String url) {
        final DownloadTask task = downloader.createTask(url);
        task.setState("begin");
        downloader.updateSize(task.getTotalLength(), url);
        org.greenrobot.eventbus.EventBus.getDefault().post(task);
        return Observable.just(task);
    }

}
