package com.jz.good.chongwu.download2;

import com.jz.good.chongwu.download.DownloadTask;

import io.reactivex.A;
import io.reactivex.F;
import io.reactivex.c.o;

/**
 * Wraps each task in its own FileDownloader, giving every task a separate download source.
 */
class TaskFlatMapper implements o<DownloadTask, F<DownloadTask>> {
    final DownloadManager downloader;

    TaskFlatMapper(DownloadManager downloader) {
        this.downloader = downloader;
    }

    @Override
    public F<DownloadTask> apply(DownloadTask downloadTask) {
        // FileDownloader is an inner class, so it needs this manager instance.
        return A.a(downloader.new FileDownloader(downloadTask));
    }
}
