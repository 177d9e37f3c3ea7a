/*
 * Turns the MIME set into two flags (any video, any image) and builds the CursorLoader on the
 * calling thread. It then runs loadInBackground on a new thread and reads each row into an
 * ImageSet by column name. The cursor is closed before the list is posted to the provider on the
 * main thread. setMimeTypeSet must be called before loadMediaSets, which iterates the set.
 */
package com.branelin.kaitu.imagePicker.data;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;

import com.branelin.kaitu.imagePicker.bean.ImageSet;
import com.branelin.kaitu.imagePicker.bean.MimeType;

import java.util.ArrayList;
import java.util.Set;

/**
 * Loads the albums through MediaSetsLoader off the main thread; the "all" album comes first. The
 * result is handed back on the main thread.
 */
public class MediaSetsDataSource {
    private final FragmentActivity activity;
    private Set<MimeType> mimeTypeSet;

    private MediaSetsDataSource(FragmentActivity activity) {
        this.activity = activity;
    }

    public static MediaSetsDataSource create(FragmentActivity activity) {
        return new MediaSetsDataSource(activity);
    }

    public MediaSetsDataSource setMimeTypeSet(Set<MimeType> mimeTypeSet) {
        this.mimeTypeSet = mimeTypeSet;
        return this;
    }

    public void loadMediaSets(MediaSetProvider provider) {
        boolean video = false, image = false;
        // Example: {JPEG, MP4} sets both flags, while {PNG} sets only image; the loader gets them
        // together with the set.
        for (String type : MimeType.getMimeTypeList(mimeTypeSet)) {
            video |= MimeType.isVideo(type);
            image |= MimeType.isImage(type);
        }
        // Built here: a loader needs the main looper, only its query runs on the worker.
        CursorLoader loader = MediaSetsLoader.create(activity, mimeTypeSet, video, image);
        new Thread(() -> {
            // The query itself runs here, off the main thread.
            Cursor cursor = loader.loadInBackground();
            ArrayList<ImageSet> sets = new ArrayList<>();
            while (cursor.moveToNext()) {
                ImageSet set = new ImageSet();
                // getColumnIndexOrThrow throws IllegalArgumentException if the loader's cursor has
                // no such column, so these four names must match the columns it produces.
                set.id = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                set.name = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                set.coverPath = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
                set.count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
                sets.add(set);
            }
            // The cursor is closed before posting, since every row has already been copied into
            // sets.
            cursor.close();
            activity.runOnUiThread(() -> provider.providerMediaSets(sets));
        }).start();
    }

    public interface MediaSetProvider {
        void providerMediaSets(ArrayList<ImageSet> imageSets);
    }
}
