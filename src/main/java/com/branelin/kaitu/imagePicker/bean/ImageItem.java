package com.branelin.kaitu.imagePicker.bean;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;
import com.branelin.kaitu.imagePicker.util.UriUtil;

import java.io.Serializable;

/**
 * One image or video of the device. It travels through Bundles, so it is Serializable; two items
 * are equal when they are the same MediaStore row.
 */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String mimeType;
    public String path;
    /** Seconds since the epoch. */
    public long time;
    public int width;
    public int height;
    public long size;
    /** Milliseconds. */
    public long duration;
    public String durationFormat;
    public double latitude;
    public double longitude;
    public boolean readExif;
    public boolean isLostGPS;

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @JSONField(serialize = false)
    public Uri getUri() {
        return UriUtil.getUri(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && ((ImageItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
