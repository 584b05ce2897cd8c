/*
 * Downloads a URL to a file through an RxJava chain. startDownload drops a URL that already has an
 * active call, asks the server for the length, picks a file name and resume offset, then streams
 * the body to disk on an io thread. Progress updates reach DownloadSubscriber on the main thread.
 * activeCalls is the state shared by the chain, cancelCall, isDownloading and the filter.
 * cancelTask cancels the call, resets the task and deletes its file.
 */
package com.jz.good.chongwu.download;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 核心下载管理器
 */

public class DownloadManager {

    /**
     * Filled lazily by getInstance with compare-and-set, so concurrent first calls end up sharing
     * one manager.
     */
    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();

    private OkHttpClient client;

    /**
     * Keyed by URL; an entry exists from request start until the transfer ends or the call is
     * cancelled. Concurrent: io threads and the UI thread change it.
     */
    ConcurrentHashMap<String, Call> activeCalls = new ConcurrentHashMap<>();

    private DownloadManager() {
        client = new OkHttpClient.Builder().build();
    }

    final DownloadTask buildTask(String url) {
        DownloadTask task = new DownloadTask(url);

        // This is a blocking network request on the calling thread, which is the io thread when
        // called from startDownload.
        long contentLength = fetchContentLength(url);
        task.setTotalLength(contentLength);
        // The leading slash is kept, so ".../files/a.apk" gives "/a.apk". prepareFile later stores
        // target.getName(), which drops the slash.
        task.setFileName(url.substring(url.lastIndexOf("/")));
        return task;
    }

    /**
     * Sends a full GET only to read the body's content length, then closes the response without
     * reading the body. It returns UNKNOWN_LENGTH for an unsuccessful status, an IOException or a
     * reported length of 0. An absent length comes back from OkHttp as -1, which equals
     * UNKNOWN_LENGTH.
     */
    private long fetchContentLength(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        okhttp3.Response response = null;
        try {
            response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                if (contentLength == 0) {
                    return DownloadTask.UNKNOWN_LENGTH;
                } else {
                    return contentLength;
                }
            }
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return DownloadTask.UNKNOWN_LENGTH;
    }

    /**
     * 取消正在下载的任务
     */
    public void cancelCall(String url) {
        // Cancelling the call makes the blocking execute or read in DownloadOnSubscribe fail with
        // an IOException, which ends that stream with an error. The map entry is removed even when
        // no call was found.
        Call call = activeCalls.get(url);
        if (call != null) {
            call.cancel();
        }
        activeCalls.remove(url);
    }

    /**
     * 某个任务正在下载
     *
     * @return true正在下载，false未下载
     */
    public boolean isDownloading(String url) {
        return activeCalls.containsKey(url);
    }

    /**
     * Decides the resume offset. When the chosen file exists and is shorter than totalLength, its
     * length becomes downloadedLength, so the transfer continues from there. Example: with
     * totalLength 1000, where a.apk has 1000 bytes and a(1).apk has 400, the task gets a(1).apk
     * and an offset of 400.
     */
    DownloadTask prepareFile(DownloadTask task) {
        String name = task.getFileName();
        long totalLength = task.getTotalLength();

        File root = new File(DownloadConfig.directory());
        if (!root.exists()) {
            // mkdir creates only the last level; the directory's parent must already exist.
            root.mkdir();
        }

        File target = new File(DownloadConfig.directory(), name);
        long downloadedLength = 0;
        if (target.exists()) {
            downloadedLength = target.length();
        }
        // A complete file already exists: try "name(1).ext", "name(2).ext", ... instead
        int count = 1;
        // The name is split from the original each pass, so "a.apk" gives "a(1).apk", "a(2).apk",
        // never "a(1)(2).apk"; without a dot, "a" gives "a(1)". A missing file has length 0.
        // With an unknown length no file counts as complete, so the first name is kept.
        while (totalLength != DownloadTask.UNKNOWN_LENGTH && downloadedLength >= totalLength) {
            int index = name.lastIndexOf(".");
            String candidate;
            if (index == -1) {
                candidate = name + "(" + count + ")";
            } else {
                candidate = name.substring(0, index) + "(" + count + ")" + name.substring(index);
            }

            target = new File(DownloadConfig.directory(), candidate);
            downloadedLength = target.length();
            count++;
        }
        task.setDownloadedLength(downloadedLength);
        task.setFileName(target.getName());
        return task;
    }

    /**
     * Loops until an instance is published. A thread that loses the compare-and-set discards its
     * own manager and returns the winner's on the next pass.
     */
    public static DownloadManager getInstance() {
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    public void startDownload(String url) {
        // subscribeOn(io) runs the whole upstream on an io thread, including the filter, the
        // blocking length request and the file checks. observeOn hands each progress emission to
        // the main thread. If the URL already has an entry in activeCalls, the chain completes
        // without emitting anything.
        Observable.just(url)
                .filter(new NotActiveFilter(this))
                .map(new UrlToTaskMapper(this))
                .map(new TaskSaveMapper(this))
                .flatMap(new TaskFlatMapper(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new DownloadSubscriber());
    }

    /**
     * Sets progress to 0 and the state to STATE_CANCEL on the given task, posts that task on
     * EventBus, and then deletes the file named by the task through DownloadConfig.
     */
    public void cancelTask(DownloadTask task) {
        cancelCall(task.getUrl());
        task.setDownloadedLength(0);
        task.setState(DownloadTask.STATE_CANCEL);
        org.greenrobot.eventbus.EventBus.getDefault().post(task);
        DownloadConfig.delete(task.getFileName());
    }

    /**
     * Performs the transfer for one task. The same task object is updated and emitted again for
     * every chunk, so observers receive one shared instance that keeps changing.
     */
    class DownloadOnSubscribe implements ObservableOnSubscribe<DownloadTask> {

        private DownloadTask task;

        public DownloadOnSubscribe(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadTask> e) throws IOException {
            String url = task.getUrl();

            long downloadedLength = task.getDownloadedLength();
            long totalLength = task.getTotalLength();

            // Emitted before the request is made, so observers get the starting offset straight
            // away.
            e.onNext(task);

            Request request = new Request.Builder()
                    .header("RANGE", "bytes=" + downloadedLength + "-" + totalLength)
                    .url(url)
                    .build();
            okhttp3.Call call = client.newCall(request);
            // The call is registered before execute so that cancelCall can reach it while it
            // blocks. Registering it also makes isDownloading return true.
            activeCalls.put(url, call);
            File file = new File(DownloadConfig.directory(), task.getFileName());

            InputStream is = null;
            FileOutputStream fos = null;
            try {
                okhttp3.Response response = call.execute();
                // The offset returned by IoUtils.bodyOffset decides how the file is opened. Above
                // 0 the file is opened in append mode; at 0 it is overwritten from the start.
                downloadedLength = IoUtils.bodyOffset(response, downloadedLength);
                is = response.body().byteStream();
                fos = new FileOutputStream(file, downloadedLength > 0);
                byte[] buffer = new byte[2048];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                    downloadedLength += length;
                    task.setDownloadedLength(downloadedLength);
                    // Each read of up to 2048 bytes produces one emission, and each one goes
                    // through observeOn to the main thread.
                    e.onNext(task);
                }
                fos.flush();
            } finally {
                // Removed however the transfer ends, unless a new call for the URL took its place.
                activeCalls.remove(url, call);
                IoUtils.close(is, fos);
            }
            // Reached only when the loop ends without an exception. An IOException from execute,
            // read or write leaves subscribe, and Observable.create turns it into onError for the
            // subscriber.
            e.onComplete();
        }

    }

    /**
     * Posts every task it receives on EventBus; an error is posted as well.
     */
    class DownloadSubscriber extends com.jz.good.chongwu.download2.DownloadObserver {
    }
}
