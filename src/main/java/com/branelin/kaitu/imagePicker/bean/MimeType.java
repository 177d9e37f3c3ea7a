/*
 * Lists the formats the picker can query and turns a chosen set of them into MIME strings for
 * query arguments. isImage and isVideo classify any MIME string by its prefix.
 */
package com.branelin.kaitu.imagePicker.bean;

import java.util.ArrayList;
import java.util.Set;

/**
 * The media types the picker can list, each with its MIME string.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    WEBP("image/webp"),
    HEIC("image/heic"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static ArrayList<String> getMimeTypeList(Set<MimeType> mimeTypes) {
        ArrayList<String> list = new ArrayList<>();
        // The order follows the set's iteration; for an EnumSet that is declaration order, so
        // {PNG, MP4} gives ["image/png", "video/mp4"].
        for (MimeType type : mimeTypes) {
            list.add(type.mimeTypeName);
        }
        return list;
    }

    public static boolean isImage(String mimeType) {
        // This is only a prefix test, so any "image/..." type counts, even one not listed here;
        // null is neither an image nor a video.
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
