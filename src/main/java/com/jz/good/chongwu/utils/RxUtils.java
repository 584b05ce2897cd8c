/*
 * Holds a helper that sets the threads for RxJava request chains.
 */
package com.jz.good.chongwu.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Used as an ObservableTransformer, compose(RxUtils::applySchedulers): the request runs on the
     * io scheduler and its result arrives on the main thread.
     */
    public static <T> ObservableSource<T> applySchedulers(Observable<T> upstream) {
        // subscribeOn io runs the upstream work off the UI thread; observeOn mainThread lets
        // subscribers touch views.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
