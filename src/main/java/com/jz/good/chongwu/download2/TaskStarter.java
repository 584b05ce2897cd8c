package com.jz.good.chongwu.download2;

import com.jz.good.chongwu.download.DownloadTask;

import io.reactivex.A;
import io.reactivex.F;
import io.reactivex.c.o;

/**
 * Builds a task for the URL, records its size and posts a "begin" event.
 */
class TaskStarter implements o<String, F<?>> {
    final DownloadManager downloader;

    TaskStarter(DownloadManager downloader) {
        this.downloader = downloader;
    }

    @Override
    public F<?> apply(String s) {
        // createTask makes a network request to learn the content length.
        final DownloadTask task = downloader.createTask(s);
        task.setTitle("begin");
        // A length of -1 is ignored there, so unknown sizes are never stored.
        downloader.updateSize2(task.getTotalLength(), s);
        org.greenrobot.eventbus.e.c().c(task);
        return A.h(task);
    }

}
