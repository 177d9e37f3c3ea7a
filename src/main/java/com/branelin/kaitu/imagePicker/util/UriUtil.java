package com.branelin.kaitu.imagePicker.util;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.branelin.kaitu.imagePicker.bean.ImageItem;

public class UriUtil {

    /**
     * The content Uri of an item's MediaStore row, e.g. .../images/media/42 for image 42.
     */
    public static Uri getUri(ImageItem item) {
        Uri base = item.isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(base, item.id);
    }
}
