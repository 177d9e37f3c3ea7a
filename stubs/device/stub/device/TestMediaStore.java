// The device's media store (a stand-in for the phone's MediaStore), for the start and the tests.
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media store, for the start and the tests: rows of real files in a SQLite table,
 * queried through the "media" authority as MediaStore is; each row's Uri opens its file.
 */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;
    private long time = 1700000000;

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT, width INTEGER, height INTEGER, _size INTEGER,"
                + " duration INTEGER, date_modified INTEGER)");
        return true;
    }

    /** A JPEG of w x h in the album, with EXIF GPS when lat is not null and a camera when make is not. */
    public Uri addImage(String album, int w, int h, Double lat, Double lng, String make) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + time + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        if (lat != null) {
            exif.setLatLong(lat, lng);
        }
        if (make != null) {
            exif.setAttribute(ExifInterface.TAG_MAKE, make);
            exif.setAttribute(ExifInterface.TAG_F_NUMBER, "1.8");
        }
        exif.saveAttributes();
        return add(file, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, album, w, h, 0);
    }

    /** A 640 x 360 video file of the given length, described to the media framework. */
    public Uri addVideo(String album, long durationMs) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "vid" + time + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        MediaFramework.describe(file.getAbsolutePath(), durationMs, 640, 360);
        return add(file, "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, album, 640, 360, durationMs);
    }

    private Uri add(File file, String mime, int mediaType, String album, int w, int h, long duration) {
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("mime_type", mime);
        v.put("media_type", mediaType);
        v.put("bucket_id", String.valueOf(album.hashCode()));
        v.put("bucket_display_name", album);
        v.put("width", w);
        v.put("height", h);
        v.put("_size", file.length());
        v.put("duration", duration);
        v.put("date_modified", time++);
        long id = db.insert("files", null, v);
        Uri base = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = Uri.withAppendedPath(base, String.valueOf(id));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** The file behind a row's Uri. */
    public String path(Uri uri) {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            return new MatrixCursor(projection); // no thumbnails made: a reader opens the file itself
        }
        if (uri.getPathSegments().size() == 4) {
            // The caller's selection is dropped here, while MediaStore keeps it alongside the id.
            selection = "_id=?";
            args = new String[]{uri.getLastPathSegment()};
        }
        // Every Uri reads the one table, so an images Uri also lists video rows, unlike
        // MediaStore, which keeps to its own media type.
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Null for every Uri, while MediaStore gives a MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and gives null, while MediaStore adds a row and returns its Uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes nothing, while MediaStore removes the matching rows and counts them.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Changes nothing, while MediaStore updates the matching rows and counts them.
        return 0;
    }
}
