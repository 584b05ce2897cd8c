package com.jz.good.chongwu.download2;

import b.g.a.k;

import com.jz.good.chongwu.App;
import com.jz.good.chongwu.download.DownloadConfig;
import com.jz.good.chongwu.download.DownloadTask;
import com.jz.good.chongwu.download.IoUtils;
import com.jz.good.chongwu.model.db.VideoViewModel;

import io.reactivex.A;
import io.reactivex.C;
import io.reactivex.D;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.L;
import okhttp3.N;
import okhttp3.T;
import okhttp3.j;

/**
 * Per-URL download control: limits concurrent transfers, queues the rest in arrival order, resumes
 * partial files.
 */
public class DownloadManager {

    /**
     * Filled lazily by compare-and-set; a thread that loses the race drops its own instance and
     * returns the winner's.
     */
    private static final AtomicReference<DownloadManager> instance = new AtomicReference<>();

    int maxConcurrent = 2;
    /**
     * Keyed by URL; an entry lives from request submission until the read finishes or cancel()
     * runs.
     */
    HashMap<String, j> runningTasks = new HashMap<String, j>();

    private L client = new L.a_2()
            .a();

    List<String> pendingUrls = new ArrayList<String>();
    /**
     * Returns -1 on IOException, on an unsuccessful response, or when the length is 0.
     */
    private long fetchContentLength(String url) {
        N request = new N.a_2()
                .b(url)
                .a();

        T response = null;
        try {
            response = client.a(request).execute();
            if (response != null && response.B()) {
                long contentLength = response.t().w();
                response.close();
                return contentLength == 0 ? -1 : contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        for (;;) {
            DownloadManager current = instance.get();
            if (current != null) return current;
            DownloadManager created = new DownloadManager();
            if (instance.compareAndSet(null, created)) return created;
        }
    }

    final DownloadTask createTask(String url) {
        DownloadTask task = new DownloadTask(url);
        task.setTotalLength(fetchContentLength(url));
        // Keeps the leading slash: ".../a/v.mp4" gives "/v.mp4". A URL without "/" throws
        // StringIndexOutOfBoundsException.
        task.setFileName(url.substring(url.lastIndexOf("/")));
        return task;
    }

    /**
     * Removes the entry even when nothing was running, then tries to start a queued URL.
     */
    public void cancel(String url) {
        j task = runningTasks.get(url);
        if (task != null) {
            task.cancel();
        }
        runningTasks.remove(url);
        startNextQueued();
    }

    public boolean isRunning(String url) {
        return runningTasks.containsKey(url);
    }

    /**
     * Creates the download directory if missing; a missing local file counts as 0 bytes.
     */
    public boolean isDownloaded(String url, long len, long threshold) {
        String fileName = url.substring(url.lastIndexOf("/"));
        long localLen;
        File dir = new File(DownloadConfig.directory);
        if (!dir.exists()) {
            dir.mkdir();
        }
        final File destination = new File(DownloadConfig.directory, fileName);

        if (destination.exists()) localLen = destination.length();
        else localLen = 0;
        if (len == -1 && (localLen >= len || localLen >= threshold - 50)) {
            return true;
        } else return localLen >= len;
    }

    public boolean isQueued(String url) {
        for (String s : pendingUrls) {
            if (s.equals(url)) {
                return true;
            }
        }
        return false;
    }

    DownloadTask resolveFileName(DownloadTask task) {

        String fileName = task.getFileName();
        long len = task.getTotalLength();

        File dir = new File(DownloadConfig.directory);
        if (!dir.exists()) {
            dir.mkdir();
        }

        File destination = new File(DownloadConfig.directory, fileName);

        long localLen;
        if (destination.exists()) localLen = destination.length();
        else localLen = 0;
        int i = 1;
        // Append "(n)" to the original name until a file that is not yet complete is found
        while (localLen >= len) {
            int dot = fileName.lastIndexOf(".");
            String newName;
            if (dot == -1) {
                newName = fileName + ("(" + i++ + ")");
            } else {
                newName = fileName.substring(0, dot) + "(" + i++ + ")" + fileName.substring(dot);
            }
            destination = new File(DownloadConfig.directory, newName);
            // File.length() is 0 for a missing file, so the first unused name ends the loop
            // whenever len is positive.
            localLen = destination.length();
        }
        // Bytes already on disk become the resume offset.
        task.setDownloadedLength(localLen);
        task.setFileName(destination.getName());
        return task;

    }

    class FileDownloader implements D<DownloadTask> {

        private DownloadTask task;

        public FileDownloader(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void subscribe(C<DownloadTask> e) throws IOException {
            String url = task.getUrl();
            long downloadedLen = task.getDownloadedLength();
            long totalLength = task.getTotalLength();

            // Emits the task once before the request so observers see its starting state.
            e.onNext(task);
            // The file is opened in append mode, so the request must start at the first byte not
            // yet on disk.
            N request = new N.a_2()
                    .a("RANGE", "bytes=" + downloadedLen + "-" + totalLength)
                    .b(url)
                    .a();

            j submit = client.a(request);
            // Registered before the transfer starts so cancel() can find it while data is read.
            runningTasks.put(url, submit);
            T response = submit.execute();
            File file = new File(DownloadConfig.directory, task.getFileName());
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.t().t();
                fos = new FileOutputStream(file, true);
                byte[] bs = new byte[2048];
                int count;
                // Progress is emitted after every chunk of up to 2048 bytes.
                while ((count = is.read(bs)) != -1) {
                    fos.write(bs, 0, count);
                    downloadedLen += count;
                    task.setDownloadedLength(downloadedLen);
                    e.onNext(task);
                }
                fos.flush();
                // The slot is freed and the next queued URL started only after the body is fully
                // read.
                runningTasks.remove(url);
                startNextQueued();
            } finally {
                IoUtils.close(is, fos);
            }
            e.onComplete();
        }
    }

    /**
     * Order matters: filter, fetch size and post "begin", choose the file name, then transfer. len
     * is the threshold passed to TaskFilter.
     */
    public void download(String url, long len) {
        A.h(url)
                .c(new TaskFilter(this, len))
                .p(new TaskStarter(this))
                .v(new TaskPathResolver(this))
                .p(new TaskFlatMapper(this))
                .a(io.reactivex.a.b.b_2.a())
                .c(io.reactivex.g.b_2.b())
                .subscribe(new DownloadObserver());
    }

    public void updateSize2(long size, String url) {
        k.a((Object) ("更新视频大小    " + size + "   " + url));
        if (size == -1) {
            return;
        }

        VideoViewModel viewModel = new VideoViewModel(App.getInstanse());
        viewModel.updateSize(size, url);
    }

    /**
     * Starts at most one queued URL per call, oldest first, with a threshold of 0.
     */
    public void startNextQueued() {
        if (runningTasks.size() < maxConcurrent && pendingUrls.size() > 0) {
            download(pendingUrls.get(0), 0);
            pendingUrls.remove(0);
        }
    }

    /**
     * Stops the transfer and frees the slot first, then resets progress, posts "cancel" and
     * deletes the file.
     */
    public void cancelTask(DownloadTask task) {
        cancel(task.getUrl());
        task.setDownloadedLength(0);
        task.setTitle("cancel");
        org.greenrobot.eventbus.e.c().c(task);

        DownloadConfig.delete(task.getFileName());
    }
}
