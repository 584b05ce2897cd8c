/*
 * Downloads files over HTTP into DownloadConfig's directory, with at most maxConcurrent transfers
 * at a time, and resumes from partial files. download() builds an RxJava chain that runs on an io
 * thread. In that chain, TaskFilter skips finished or running URLs and queues the extras, and
 * TaskStarter announces each task with a freshly probed length. resolveFileName then picks the
 * target file and resume offset, and FileDownloader streams the body while emitting progress.
 * runningTasks and pendingUrls are shared state guarded by the manager's own lock, and each
 * finished or cancelled transfer calls startNextQueued() to pull the next pending URL.
 */
package com.jz.good.chongwu.download2;

import com.orhanobut.logger.Logger;

import com.jz.good.chongwu.App;
import com.jz.good.chongwu.download.DownloadConfig;
import com.jz.good.chongwu.download.DownloadTask;
import com.jz.good.chongwu.download.IoUtils;
import com.jz.good.chongwu.model.db.VideoViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    /**
     * Holds the single instance, set once by getInstance()'s compare-and-set.
     */
    private static final AtomicReference<DownloadManager> instance = new AtomicReference<>();

    /**
     * Slot limit checked by TaskFilter and startNextQueued(); reserved and running entries both
     * count against it.
     */
    int maxConcurrent = 2;
    /**
     * Keyed by URL; an entry lives from TaskFilter's reservation (value null until the request is
     * submitted) until the transfer ends or cancel() runs.
     */
    HashMap<String, Call> runningTasks = new HashMap<String, Call>();

    /**
     * One client shared by the length probe and every transfer.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .build();

    /**
     * FIFO of URLs waiting for a slot, guarded by the manager's lock; TaskFilter appends without
     * duplicates and startNextQueued() takes from the front.
     */
    List<String> pendingUrls = new ArrayList<String>();
    /**
     * Learns the size with a full GET whose body is closed unread; an IOException, a non-2xx reply
     * or a zero length yields DownloadTask.UNKNOWN_LENGTH.
     */
    private long fetchContentLength(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        Response response = null;
        try {
            response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                // A zero length is treated like an absent one, so isDownloaded does not take an
                // empty local file as complete against a length of 0.
                return contentLength == 0 ? DownloadTask.UNKNOWN_LENGTH : contentLength;
            }
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return DownloadTask.UNKNOWN_LENGTH;
    }

    private DownloadManager() {
    }

    /**
     * Lock-free lazy creation: if two threads race, the loser's instance is dropped and both
     * return the one that won the compare-and-set.
     */
    public static DownloadManager getInstance() {
        for (;;) {
            DownloadManager current = instance.get();
            if (current != null) return current;
            DownloadManager created = new DownloadManager();
            if (instance.compareAndSet(null, created)) return created;
        }
    }

    /**
     * Makes a network request through the length probe, so it has to run off the main thread.
     */
    final DownloadTask createTask(String url) {
        DownloadTask task = new DownloadTask(url);
        task.setTotalLength(fetchContentLength(url));
        task.setFileName(url.substring(url.lastIndexOf("/")));
        return task;
    }

    /**
     * Cancels the live call if one is registered, and frees the slot even when the entry is only a
     * null reservation, then lets a queued URL take it.
     */
    public synchronized void cancel(String url) {
        Call call = runningTasks.get(url);
        if (call != null) {
            call.cancel();
        }
        runningTasks.remove(url);
        startNextQueued();
    }

    /**
     * True from TaskFilter's reservation onward, before any bytes flow.
     */
    public synchronized boolean isRunning(String url) {
        return runningTasks.containsKey(url);
    }

    /**
     * Checks only the file under the URL's original name, creating the directory if needed; with a
     * known length, a file at least that long counts as done.
     */
    public boolean isDownloaded(String url, long len, long threshold) {
        String fileName = url.substring(url.lastIndexOf("/"));
        long localLen;
        File dir = new File(DownloadConfig.directory());
        if (!dir.exists()) {
            dir.mkdir();
        }
        final File destination = new File(DownloadConfig.directory(), fileName);

        if (destination.exists()) localLen = destination.length();
        else localLen = 0;
        // With an unknown length only a non-empty file within 50 bytes of the threshold counts.
        if (len == DownloadTask.UNKNOWN_LENGTH) {
            // E.g. a threshold of 1000 needs at least 950 bytes; startNextQueued passes 0, so any
            // non-empty file counts.
            return localLen > 0 && localLen >= threshold - 50;
        } else return localLen >= len;
    }

    /**
     * Linear scan; the lock keeps it consistent with TaskFilter's additions and
     * startNextQueued()'s removals.
     */
    public synchronized boolean isQueued(String url) {
        for (String s : pendingUrls) {
            if (s.equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first name in the sequence a.mp4, a(1).mp4, a(2).mp4… whose file is shorter than
     * the total length, and records that file's current size as the resume offset.
     */
    DownloadTask resolveFileName(DownloadTask task) {

        String fileName = task.getFileName();
        long len = task.getTotalLength();

        File dir = new File(DownloadConfig.directory());
        if (!dir.exists()) {
            dir.mkdir();
        }

        File destination = new File(DownloadConfig.directory(), fileName);

        long localLen;
        if (destination.exists()) localLen = destination.length();
        else localLen = 0;
        // E.g. length 100, a.mp4 holds 100 bytes and a(1).mp4 holds 40: the loop stops at a(1).mp4
        // and resumes at 40.
        int i = 1;
        // Append "(n)" to the original name until a file that is not yet complete is found; with an
        // unknown length (-1) no file counts as complete.
        while (len != DownloadTask.UNKNOWN_LENGTH && localLen >= len) {
            int dot = fileName.lastIndexOf(".");
            String newName;
            if (dot == -1) {
                newName = fileName + ("(" + i++ + ")");
            } else {
                newName = fileName.substring(0, dot) + "(" + i++ + ")" + fileName.substring(dot);
            }
            destination = new File(DownloadConfig.directory(), newName);
            // File.length() is 0 for a missing file, so the loop ends at the first unused name
            // with offset 0.
            localLen = destination.length();
        }
        task.setDownloadedLength(localLen);
        task.setFileName(destination.getName());
        return task;

    }

    /**
     * Runs one transfer when the Observable is subscribed, emitting the task before the request
     * and again after every chunk with the updated length.
     */
    class FileDownloader implements ObservableOnSubscribe<DownloadTask> {

        private DownloadTask task;

        public FileDownloader(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadTask> e) throws IOException {
            String url = task.getUrl();
            long downloadedLen = task.getDownloadedLength();
            long totalLength = task.getTotalLength();

            // Lets subscribers see the starting state, including the resume offset, before any
            // network wait.
            e.onNext(task);
            // Asks the server to continue from the bytes already on disk.
            Request request = new Request.Builder()
                    .header("RANGE", "bytes=" + downloadedLen + "-" + totalLength)
                    .url(url)
                    .build();

            Call call = client.newCall(request);
            // Replaces TaskFilter's null reservation so cancel() can reach this call.
            synchronized (DownloadManager.this) {
                runningTasks.put(url, call);
            }
            File file = new File(DownloadConfig.directory(), task.getFileName());
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                Response response = call.execute();
                // The offset actually used is whatever IoUtils.bodyOffset derives from the
                // response, not simply the one requested.
                downloadedLen = IoUtils.bodyOffset(response, downloadedLen);
                is = response.body().byteStream();
                // Appends when resuming; with offset 0 the file is truncated and rewritten.
                fos = new FileOutputStream(file, downloadedLen > 0);
                byte[] bs = new byte[2048];
                int count;
                while ((count = is.read(bs)) != -1) {
                    fos.write(bs, 0, count);
                    downloadedLen += count;
                    task.setDownloadedLength(downloadedLen);
                    e.onNext(task);
                }
                fos.flush();
            } finally {
                // However the transfer ends, the slot is freed (unless cancel() already gave it to
                // a new request) and the next queued URL started.
                synchronized (DownloadManager.this) {
                    if (runningTasks.get(url) == call) {
                        runningTasks.remove(url);
                    }
                    startNextQueued();
                }
                IoUtils.close(is, fos);
            }
            // Reached only when the transfer ends without an exception; an IOException thrown from
            // subscribe reaches the observer as an error through Observable.create.
            e.onComplete();
        }
    }

    /**
     * Returns at once: subscribeOn moves the whole chain, including the length probes and file
     * work, to an io thread, and observeOn delivers results to DownloadObserver on the main
     * thread. len is the threshold that TaskFilter passes to isDownloaded.
     */
    public void download(String url, long len) {
        Observable.just(url)
                .filter(new TaskFilter(this, len))
                .flatMap(new TaskStarter(this))
                .map(new TaskPathResolver(this))
                .flatMap(new TaskFlatMapper(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new DownloadObserver());
    }

    /**
     * Stores a known size for the URL through VideoViewModel; for an unknown length it returns
     * before anything is written.
     */
    public void updateSize(long size, String url) {
        Logger.d("更新视频大小    " + size + "   " + url);
        if (size == DownloadTask.UNKNOWN_LENGTH) {
            return;
        }

        VideoViewModel viewModel = new VideoViewModel(App.getInstanse());
        viewModel.updateSize(size, url);
    }

    /**
     * Starts at most one pending URL per call, with threshold 0; because download() only
     * subscribes, that URL's filter runs later on an io thread once this lock is released.
     */
    public synchronized void startNextQueued() {
        if (runningTasks.size() < maxConcurrent && pendingUrls.size() > 0) {
            download(pendingUrls.get(0), 0);
            pendingUrls.remove(0);
        }
    }

    /**
     * Stops the transfer, resets the task and posts it over EventBus with state "cancel", then
     * removes its file through DownloadConfig.
     */
    public void cancelTask(DownloadTask task) {
        cancel(task.getUrl());
        task.setDownloadedLength(0);
        task.setState("cancel");
        org.greenrobot.eventbus.EventBus.getDefault().post(task);

        DownloadConfig.delete(task.getFileName());
    }
}
