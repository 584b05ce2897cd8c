/*
 * Holds the mutable progress record for one download: its URL, state string, file name, bytes
 * already on disk and total size. The download chain updates the same instance as bytes arrive, so
 * an observer holding it sees later changes.
 */
package com.jz.good.chongwu.download;

public class DownloadTask {

    /**
     * 下载开始
     */
    public static final String STATE_BEGIN = "begin";
    /**
     * 下载等待
     */
    public static final String STATE_WAIT = "wait";
    /**
     * 下载中
     */
    public static final String STATE_DOWNLOAD = "download";
    /**
     * 下载暂停
     */
    public static final String STATE_PAUSE = "pause";
    /**
     * 下载取消
     */
    public static final String STATE_CANCEL = "cancel";
    /**
     * With the states above, these are plain strings; cancelTask stores STATE_CANCEL in the state.
     */
    public static final String STATE_OVER = "over";
    public static final String STATE_ERROR = "error";
    private String url;

    private String state;

    /**
     * The offset where the next byte will be written. prepareFile sets it from an existing file,
     * and the transfer loop advances it by each chunk.
     */
    private long downloadedLength;

    /**
     * Set to UNKNOWN_LENGTH when the server gave no usable size.
     */
    private long totalLength;
    /**
     * 文件名称
     */
    private String fileName;

    /**
     * -1 is the same value OkHttp reports for an absent content length, so fetchContentLength can
     * pass that value straight through.
     */
    public static final long UNKNOWN_LENGTH = -1L;

    /**
     * The state stays null until setState is called.
     */
    public DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask(String url, String state) {
        this.url = url;
        this.state = state;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public String getFileName() {
        return fileName;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getUrl() {
        return url;
    }

    public String getState() {
        return state;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

}
