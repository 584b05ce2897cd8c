/*
 * Resolves the app's download folder path and deletes named files inside it.
 */
package com.jz.good.chongwu.download;

import com.jz.good.chongwu.App;

import java.io.File;

/**
 * Where downloads are stored: a "download" folder under the app's external files directory, or
 * under its internal files directory when external storage is not available.
 */
public class DownloadConfig {

    /**
     * Returns a path only; the folder itself is not created here.
     */
    public static String directory() {
        File base = App.getContext().getExternalFilesDir(null);
        if (base == null) {
            base = App.getContext().getFilesDir();
        }
        return new File(base, "download").getPath();
    }

    /**
     * The boolean from File.delete is ignored, so a missing file passes without notice.
     */
    public static void delete(String fileName) {
        new File(directory(), fileName).delete();
    }
}
