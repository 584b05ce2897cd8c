/*
 * Keeps a URL in the download chain only when DownloadManager holds no active call for it, so a
 * repeated start for that URL emits nothing.
 */
package com.jz.good.chongwu.download;

import io.reactivex.functions.Predicate;

class NotActiveFilter implements Predicate<String> {

    final DownloadManager manager;

    NotActiveFilter(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean test(String url) {
        return !manager.activeCalls.containsKey(url);
    }
}
