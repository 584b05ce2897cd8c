package com.jz.good.chongwu.download;

import io.reactivex.A;
import io.reactivex.F;
import io.reactivex.c.o;

class TaskFlatMapper implements o<DownloadTask, F<DownloadTask>> {

    final DownloadManager manager;

    TaskFlatMapper(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public F<DownloadTask> apply(DownloadTask task) {
        // Each task becomes a stream that emits it as bytes arrive.
        return A.a(manager.new DownloadOnSubscribe(task));
    }
}
