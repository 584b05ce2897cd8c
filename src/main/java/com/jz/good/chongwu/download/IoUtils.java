package com.jz.good.chongwu.download;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes each stream that is not null; a failure to close is printed and the rest are still
     * closed.
     */
    public static void close(Closeable... closeables) {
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
}
