/*
 * Turns each prepared task into a new Observable backed by the manager's DownloadOnSubscribe. Its
 * progress emissions replace the single task in the chain, and the transfer starts only when that
 * Observable is subscribed.
 */
package com.jz.good.chongwu.download;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TaskFlatMapper implements Function<DownloadTask, ObservableSource<DownloadTask>> {

    final DownloadManager manager;

    TaskFlatMapper(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public ObservableSource<DownloadTask> apply(DownloadTask task) {
        return Observable.create(manager.new DownloadOnSubscribe(task));
    }
}
