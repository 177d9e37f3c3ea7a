/*
 * Helpers for images: one builds an image-processing query suffix that scales the longer side of a
 * picture, and the other opens a local image file with ExifInterface and returns its pixel width
 * and height from the EXIF tags. Both are static and keep no state.
 */
package com.branelin.kaitu.utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageUtil {

    /**
     * The longer side becomes the resize target, and a tie takes the height branch. For 800x600
     * the result is "?x-oss-process=image/resize,w_800/quality,q_90", and for 600x600 it ends in
     * h_600/quality,q_90. The string starts with '?', so appending it to a URL that already has a
     * query gives a second '?'.
     */
    public static String resizeForOssUrl(int width, int height) {
        String replace;
        if (width > height) {
            replace = "?x-oss-process=image/resize,w_" + width + "/quality,q_90";
        } else {
            replace = "?x-oss-process=image/resize,h_" + height + "/quality,q_90";
        }
        return replace;
    }

    /**
     * Returns null when ExifInterface can't read the file, because the map is only created after
     * the reads succeed. Otherwise the map holds just the keys "width" and "height" as raw tag
     * strings, and either value is null when the file lacks that tag.
     */
    public static Map<String, String> getImageExif(String path) {
        Map<String, String> map=null;
        try {
            ExifInterface exif = new ExifInterface(path);
            String tag_orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            String tag_datetime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            String tag_make = exif.getAttribute(ExifInterface.TAG_MAKE);
            String tag_model = exif.getAttribute(ExifInterface.TAG_MODEL);
            String tag_flash = exif.getAttribute(ExifInterface.TAG_FLASH);
            String tag_image_width = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String tag_image_length = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            String tag_gps_latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String tag_gps_longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String tag_gps_latitude_ref = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String tag_gps_longitude_ref = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String tag_exposure_time = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            String tag_aperture_value = exif.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
            String tag_iso_speed = exif.getAttribute(ExifInterface.TAG_ISO_SPEED);
            String tag_datetime_digitized = exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
            String tag_subsectime = exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME);
            String tag_subsectime_original = exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL);
            String tag_subsectime_digitized = exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED);
            String tag_gps_altitude = exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
            String tag_gps_altitude_ref = exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);
            String tag_gps_timestamp = exif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
            String tag_gps_datestamp = exif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);
            String tag_white_balance = exif.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
            String tag_focal_length = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            String tag_gps_processing_method = exif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);
            map=new HashMap<>();
            map.put("width",tag_image_width);
            map.put("height",tag_image_length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }
}
