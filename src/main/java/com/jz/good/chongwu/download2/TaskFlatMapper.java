/*
 * Turns each resolved task into an Observable that runs FileDownloader when subscribed, so flatMap
 * in download() merges its progress emissions into the chain.
 */
package com.jz.good.chongwu.download2;

import com.jz.good.chongwu.download.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TaskFlatMapper implements Function<DownloadTask, ObservableSource<DownloadTask>> {
    final DownloadManager downloader;

    TaskFlatMapper(DownloadManager downloader) {
        this.downloader = downloader;
    }

    @Override
    public ObservableSource<DownloadTask> apply(DownloadTask downloadTask) {
        return Observable.create(downloader.new FileDownloader(downloadTask));
    }
}
