/*
 * The first mapping step of the download chain. It builds a DownloadTask for each URL through the
 * manager, which makes a blocking request for the length.
 */
package com.jz.good.chongwu.download;

import io.reactivex.functions.Function;

class UrlToTaskMapper implements Function<String, DownloadTask> {

    final DownloadManager manager;

    UrlToTaskMapper(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public DownloadTask apply(String url) {
        return manager.buildTask(url);
    }
}
