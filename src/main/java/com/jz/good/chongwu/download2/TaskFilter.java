package com.jz.good.chongwu.download2;

import com.jz.good.chongwu.download.DownloadTask;

import io.reactivex.functions.Predicate;

/**
 * Lets a URL through only when it is not downloaded, not running, and a slot is free.
 */
class TaskFilter implements Predicate<String> {
    final DownloadManager downloader;

    final long threshold;

    TaskFilter(DownloadManager downloader, long threshold) {
        this.downloader = downloader;
        this.threshold = threshold;
    }

    @Override
    public boolean test(String url) {
        /*

         1. 是否已下载， 若本地以有对应的文件。则不下载
         2. 是否已开始下载
         3. 最大并发数

         */

        DownloadTask task = downloader.createTask(url);
        if (downloader.isDownloaded(task.getUrl(), task.getTotalLength(), threshold)) {
            return false;
        }

        // Checked and reserved under the manager's lock: each download() runs this on its own io
        // thread, and the call is only registered later, so without the reservation every URL
        // requested at about the same time found a free slot.
        synchronized (downloader) {
            // Already running: drop this request, but still try to start a queued URL.
            if (downloader.runningTasks.containsKey(url)) {
                downloader.startNextQueued();
                return false;
            }
            // At capacity: queue the URL once and post a "wait" task; repeats are not queued again.
            if (downloader.runningTasks.size() >= downloader.maxConcurrent) {
                if (!downloader.isQueued(url)) {
                    downloader.pendingUrls.add(url);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadTask(url, "wait"));
                }
                return false;
            }
            // Holds the slot until FileDownloader stores the call under the same URL.
            downloader.runningTasks.put(url, null);
        }
        return true;
    }

}
