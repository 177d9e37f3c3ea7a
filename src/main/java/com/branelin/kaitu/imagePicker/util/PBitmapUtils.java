package com.branelin.kaitu.imagePicker.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class PBitmapUtils {

    /**
     * Writes the bitmap to path in the given format and returns path, or null when it cannot be
     * written.
     */
    public static String saveBitmapToStorage(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
