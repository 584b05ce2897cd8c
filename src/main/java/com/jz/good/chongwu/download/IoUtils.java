/*
 * Helpers for downloads: quiet closing of streams and finding where a ranged HTTP answer's body
 * belongs in the file.
 */
package com.jz.good.chongwu.download;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;

public class IoUtils {

    /**
     * Closes each stream that is not null; a failure to close is printed and the rest are still
     * closed.
     */
    public static void close(Closeable... closeables) {
        // Called with no arguments, it does nothing; a closeable listed twice is closed twice.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Where the answer's body starts in the file: an error answer is closed and thrown; a 206 starts
     * at the requested offset, a 200 carries the whole file from 0.
     */
    public static long bodyOffset(okhttp3.Response response, long requested) throws IOException {
        // isSuccessful covers codes 200 to 299; any other code closes the response before
        // throwing, so the caller has nothing left to close.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        // For example, a request from byte 1000 answered 206 returns 1000, and the same request
        // answered 200 returns 0.
        return response.code() == HttpURLConnection.HTTP_PARTIAL ? requested : 0;
    }
}
