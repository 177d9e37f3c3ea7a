/*
 * Loads the device's media albums for a picker. The inherited CursorLoader queries MediaStore for
 * image and video rows of the requested MIME types, newest first. loadInBackground then reduces
 * these rows to one row per bucket, carrying the bucket's newest item as cover and its item count.
 * A leading header row with id -1 covers all buckets together. Callers build the loader through
 * create, which turns the MIME set into the SQL selection and its bound arguments.
 */
package com.branelin.kaitu.imagePicker.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.LongSparseArray;

import androidx.loader.content.CursorLoader;

import com.branelin.kaitu.R;
import com.branelin.kaitu.imagePicker.bean.MimeType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MediaSetsLoader extends CursorLoader {

    private boolean isLoadVideo;
    private boolean isLoadImage;
    private static final String[] PROJECTION = new String[] {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,

    };

    /**
     * Layout of each returned row, every value stored as a string: cover item id, bucket id, album
     * name, cover content URI and item count.
     */
    private static final String[] COLUMNS = {
            "_id",
            "bucket_id",
            "bucket_display_name",
            "uri",
            "count"
    };

    private MediaSetsLoader(Context context, String selection, String[] selectionArgs, boolean isLoadVideo, boolean isLoadImage) {
        // Sorting by DATE_MODIFIED descending makes the first row met for each bucket its newest
        // item, which loadInBackground uses as the cover.
        super(context, MediaStoreConstants.QUERY_URI, PROJECTION, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        this.isLoadVideo = isLoadVideo;
        this.isLoadImage = isLoadImage;
    }

    public static CursorLoader create(Context context, Set<MimeType> mimeTypes, boolean isLoadVideo, boolean isLoadImage) {
        ArrayList<String> mimeTypeList = MimeType.getMimeTypeList(mimeTypes);
        String[] mTypes = new String[mimeTypeList.size()];
        int i = 0;
        String mimeOp = "";
        // Each MIME type becomes one bound "?" argument. The format call prepends a clause to the
        // text built so far, so with two types it grows from "" to "mime_type =? OR " to
        // "mime_type =? OR mime_type =? OR ".
        for (String mType : mimeTypeList) {
            mTypes[i] = mType;
            mimeOp = String.format("%s =? OR %s", MediaStore.MediaColumns.MIME_TYPE, mimeOp);
            i ++;
        }
        // Strips the connector left by the last clause, so two types end as "mime_type =? OR
        // mime_type =?".
        if (mimeOp.endsWith(" OR ")) {
            mimeOp = mimeOp.substring(0, mimeOp.length() - " OR ".length());
        }
        String selection =
                "("
                        + MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "="
                        + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        + " OR "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "="
                        + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        + ") AND "
                        + MediaStore.MediaColumns.SIZE
                        + ">0"
                        + " AND (" + mimeOp + ")";
        return new MediaSetsLoader(context, selection, mTypes, isLoadVideo, isLoadImage);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor realData =  super.loadInBackground();

        // 顶部栏数据
        MatrixCursor matrixCursor = new MatrixCursor(COLUMNS);

        // 统计每个相册的数量
        LongSparseArray<Long> sparseArray = new LongSparseArray<>();
        // First pass: counts rows per bucket id. For example, three photos in one bucket leave
        // that entry at 3.
        if (realData !=  null) {
            while (realData.moveToNext()) {
                long bucketId = realData.getLong(realData.getColumnIndex("bucket_id"));
                Long count = sparseArray.get(bucketId);
                if (count == null) {
                    count = 1L;
                }  else {
                    count ++;
                }
                sparseArray.put(bucketId, count);
            }
        }



        MatrixCursor dataCursor = new MatrixCursor(COLUMNS);

        String modelImage = null;
        int allCount = 0;
        // The second pass restarts at the first row because the counting loop left the cursor past
        // the end. The newest row overall becomes the header's cover.
        if (realData != null && realData.moveToFirst()) {
            modelImage = getUri(realData).toString();
            Set<Long> bucketSet = new HashSet<>();
            do {
                long bucketId = realData.getLong(realData.getColumnIndex("bucket_id"));
                // Only the first, newest row of each bucket yields an output row. Its count was
                // filled by the first pass, and summing these counts gives the header total.
                if (!bucketSet.contains(bucketId)) {
                    long imageId = realData.getLong(realData.getColumnIndex("_id"));
                    String bucketName = realData.getString(realData.getColumnIndex("bucket_display_name"));
                    String uri = getUri(realData).toString();
                    long count = sparseArray.get(bucketId);
                    dataCursor.addRow(new String[]{
                            Long.toString(imageId),
                            Long.toString(bucketId),
                            bucketName,
                            uri,
                            String.valueOf(count),
                    });
                    bucketSet.add(bucketId);
                    allCount += count;
                }
            } while (realData.moveToNext());
        }
        if (realData != null) {
            realData.close();
        }

        // 所有
        String name = "";
        // The header label follows the load flags; with both flags false it stays empty.
        if (isLoadImage && isLoadVideo) {
            name = getContext().getString(R.string.all);
        } else if (isLoadImage) {
            name = getContext().getString(R.string.image);
        } else if (isLoadVideo) {
            name = getContext().getString(R.string.video);
        }

        // The header uses -1 as both item and bucket id and the newest item's URI as cover, which
        // is null when the query returned no rows.
        matrixCursor.addRow(new String[]{
                "-1",
                "-1",
                name,
                modelImage,
                String.valueOf(allCount)
        });




        // The header comes first, followed by the buckets in the order of their newest item.
        return new MergeCursor(new Cursor[]{
                matrixCursor,
                dataCursor,
        });
    }

    /**
     * Builds a content URI from the row's id, choosing the images or video collection by MIME type
     * and falling back to the query URI for any other type.
     */
    private static Uri getUri(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
        Uri contentUri;

        if (MimeType.isImage(mimeType)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MimeType.isVideo(mimeType)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStoreConstants.QUERY_URI;
        }
        return ContentUris.withAppendedId(contentUri, id);
    }

    @Override
    public void onContentChanged() {
        // 停用onContentChanged，不监听数据库变化
    }


}
