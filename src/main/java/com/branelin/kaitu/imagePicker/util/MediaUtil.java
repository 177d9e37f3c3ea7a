package com.branelin.kaitu.imagePicker.util;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.branelin.kaitu.model.Extiff;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the EXIF facts of a media file through its content Uri.
 */
public class MediaUtil {

    /**
     * GPS position, make, model, aperture and time of a photo; absent tags stay null. Null when the
     * file cannot be read.
     */
    public static Extiff getExtiff(Context context, Uri uri) {
        ExifInterface exif = read(context, uri);
        if (exif == null) {
            return null;
        }
        Extiff extiff = new Extiff();
        double[] latLong = exif.getLatLong();
        if (latLong != null) {
            extiff.latitude = latLong[0];
            extiff.longitude = latLong[1];
        }
        extiff.make = exif.getAttribute(ExifInterface.TAG_MAKE);
        extiff.model = exif.getAttribute(ExifInterface.TAG_MODEL);
        extiff.aperture = exif.getAttribute(ExifInterface.TAG_F_NUMBER);
        if (extiff.aperture == null) {
            extiff.aperture = exif.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
        }
        extiff.dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
        return extiff;
    }

    /**
     * {latitude, longitude}, or null when the photo has no GPS position or cannot be read.
     */
    public static double[] getGPS(Context context, Uri uri) {
        ExifInterface exif = read(context, uri);
        return exif == null ? null : exif.getLatLong();
    }

    private static ExifInterface read(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : new ExifInterface(in);
        } catch (IOException e) {
            return null;
        }
    }
}
