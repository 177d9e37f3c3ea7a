/*
 * Builds a MediaStore selection with one placeholder per MIME type, plus a bucket test for a real
 * album. It queries on a new thread and turns each row into an ImageItem, then posts batches to
 * the provider with runOnUiThread. setMimeTypeSet has to be called before loadMediaItems, because
 * getMimeTypeList iterates that set. A batch handed to the provider is never touched again by the
 * loader, because a new list is started after each delivery.
 */
package com.branelin.kaitu.imagePicker.data;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.bean.ImageSet;
import com.branelin.kaitu.imagePicker.bean.MimeType;
import com.branelin.kaitu.imagePicker.util.MediaUtil;
import com.branelin.kaitu.imagePicker.util.UriUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Loads the items of one album (id "-1": all albums), newest first, off the main thread. The first
 * PAGE items come back with isStart true, the rest after them with isStart false, on the main
 * thread. With GPS reading on, each image's EXIF position is read as well.
 */
public class MediaItemsDataSource {
    /**
     * Size of the first batch only; every row after it goes into a single second batch.
     */
    private static final int PAGE = 40;
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.MediaColumns.DATE_MODIFIED,
    };

    private final FragmentActivity activity;
    private final ImageSet imageSet;
    /**
     * Must be set before loadMediaItems, which reads it to build the selection arguments.
     */
    private Set<MimeType> mimeTypeSet;
    private boolean isReadGPS;

    private MediaItemsDataSource(FragmentActivity activity, ImageSet imageSet) {
        this.activity = activity;
        this.imageSet = imageSet;
    }

    public static MediaItemsDataSource create(FragmentActivity activity, ImageSet imageSet) {
        return new MediaItemsDataSource(activity, imageSet);
    }

    public MediaItemsDataSource setMimeTypeSet(Set<MimeType> mimeTypeSet) {
        this.mimeTypeSet = mimeTypeSet;
        return this;
    }

    public MediaItemsDataSource setIsReadGPS(boolean isReadGPS) {
        this.isReadGPS = isReadGPS;
        return this;
    }

    public void loadMediaItems(MediaItemProvider provider) {
        ArrayList<String> args = MimeType.getMimeTypeList(mimeTypeSet);
        // SIZE>0 leaves out zero-length entries. Example: with two types and album "123", the
        // selection ends up as SIZE>0 AND MIME_TYPE IN (?,?) AND BUCKET_ID=?, with args [type1,
        // type2, "123"].
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + ">0 AND "
                + MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (int i = 0; i < args.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        if (!"-1".equals(imageSet.id)) {
            selection.append(" AND " + MediaStore.MediaColumns.BUCKET_ID + "=?");
            // The bucket id is added after the MIME strings so it lines up with the last
            // placeholder.
            args.add(imageSet.id);
        }
        new Thread(() -> {
            ArrayList<ImageItem> items = new ArrayList<>();
            boolean isStart = true;
            // try-with-resources closes the cursor even if reading throws, and the null check in
            // the loop covers a query that returns no cursor.
            try (Cursor cursor = activity.getContentResolver().query(MediaStoreConstants.QUERY_URI, PROJECTION,
                    selection.toString(), args.toArray(new String[0]),
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    items.add(readItem(cursor));
                    // Example: 100 rows give 40 items with isStart true, then 60 items in one list
                    // with isStart false.
                    if (items.size() == PAGE && isStart) {
                        deliver(provider, items, true);
                        // A new list is needed because the delivered one is read later on the main
                        // thread.
                        items = new ArrayList<>();
                        isStart = false;
                    }
                }
            }
            // This makes sure there is always at least one start delivery: 0 rows give an empty
            // list with isStart true, and exactly 40 rows give only the first delivery.
            if (isStart || !items.isEmpty()) {
                deliver(provider, items, isStart);
            }
        }).start();
    }

    private ImageItem readItem(Cursor cursor) {
        ImageItem item = new ImageItem();
        item.id = cursor.getLong(0);
        item.mimeType = cursor.getString(1);
        item.path = cursor.getString(2);
        item.width = cursor.getInt(3);
        item.height = cursor.getInt(4);
        item.size = cursor.getLong(5);
        item.duration = cursor.getLong(6);
        item.time = cursor.getLong(7);
        // Example: 125000 ms gives 125 s and "02:05". Images with no duration show "00:00", and
        // minutes are not capped, so 3700 s gives "61:40".
        long seconds = item.duration / 1000;
        item.durationFormat = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        // EXIF is read here, on the worker thread, for images only. readExif marks that a read was
        // tried, and isLostGPS marks that it found no position.
        if (isReadGPS && !item.isVideo()) {
            double[] gps = MediaUtil.getGPS(activity, UriUtil.getUri(item));
            item.isLostGPS = gps == null;
            if (gps != null) {
                item.latitude = gps[0];
                item.longitude = gps[1];
            }
            item.readExif = true;
        }
        return item;
    }

    private void deliver(MediaItemProvider provider, ArrayList<ImageItem> items, boolean isStart) {
        // Batches are posted from one worker thread to the main queue in order, so the provider
        // gets the start batch before the rest.
        activity.runOnUiThread(() -> provider.providerMediaItems(items, isStart));
    }

    public interface MediaItemProvider {
        void providerMediaItems(ArrayList<ImageItem> imageItems, boolean isStart);
    }
}
