/*
 * The chain step after the length lookup. It passes each task to the manager's prepareFile, which
 * picks the target file name and the resume offset.
 */
package com.jz.good.chongwu.download;

import io.reactivex.functions.Function;

class TaskSaveMapper implements Function<DownloadTask, DownloadTask> {

    final DownloadManager manager;

    TaskSaveMapper(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public DownloadTask apply(DownloadTask task) {
        return manager.prepareFile(task);
    }
}
