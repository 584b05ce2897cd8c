/*
 * Map step that casts the task emitted by TaskStarter and lets resolveFileName pick its target
 * file and resume offset.
 */
package com.jz.good.chongwu.download2;

import com.jz.good.chongwu.download.DownloadTask;

import io.reactivex.functions.Function;

class TaskPathResolver implements Function<Object, DownloadTask> {
    final DownloadManager downloader;

    TaskPathResolver(DownloadManager downloader) {
        this.downloader = downloader;
    }

    @Override
    public DownloadTask apply(Object o) {
        return downloader.resolveFileName((DownloadTask) o);
    }

}
