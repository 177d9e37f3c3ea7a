package com.branelin.kaitu.imagePicker.data;

import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreConstants {
    /** All files of external storage; images and videos are picked out by the selection. */
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
}
