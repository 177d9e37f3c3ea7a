package com.branelin.common.utils;

import com.branelin.common.AppGlobals;

import java.io.File;

/**
 * Working folders of the app (cropped, compressed, taken and trimmed files), under the app's own
 * storage.
 */
public class FileUtil {

    /**
     * Returns the folder relDir under the app's storage, created if needed, ending in a separator so
     * that a file name can be appended.
     */
    public static String getCustomPath(String relDir) {
        File base = AppGlobals.getApplication().getExternalFilesDir(null);
        if (base == null) {
            base = AppGlobals.getApplication().getFilesDir();
        }
        File dir = new File(base, relDir);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes the files in the folder relDir.
     */
    public static void deleteFileOfCustomDir(String relDir) {
        File[] files = new File(getCustomPath(relDir)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
