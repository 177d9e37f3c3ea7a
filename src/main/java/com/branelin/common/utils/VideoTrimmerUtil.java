package com.branelin.common.utils;

import android.content.res.Resources;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Sizes of the video trimmer and the frames shown along it.
 */
public class VideoTrimmerUtil {
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /** Space left and right of the frame strip. */
    public static final int RECYCLER_VIEW_PADDING = (int) (35 * DENSITY);
    /** Width of the strip that shows one selection window. */
    public static final int VIDEO_FRAMES_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels - RECYCLER_VIEW_PADDING * 2;
    /** Ten frames fill one window. */
    public static final int THUMB_WIDTH = VIDEO_FRAMES_WIDTH / 10;
    public static final int THUMB_HEIGHT = (int) (50 * DENSITY);

    /**
     * Takes totalThumbsCount frames evenly spread over [startMs, endMs] on a worker thread (task id
     * ""), handing each to the callback there, null when a frame cannot be read.
     */
    public static void shootVideoThumbInBackground(Context context, String videoPath, int totalThumbsCount,
                                                   long startMs, long endMs, ThumbCallback callback) {
        BackgroundExecutor.execute("", () -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            long interval = (endMs - startMs) / Math.max(totalThumbsCount, 1);
            for (int i = 0; i < totalThumbsCount && !Thread.currentThread().isInterrupted(); i++) {
                Bitmap frame = retriever.getFrameAtTime((startMs + interval * i) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    frame = Bitmap.createScaledBitmap(frame, THUMB_WIDTH, THUMB_HEIGHT, false);
                }
                callback.onThumb(frame, i, totalThumbsCount);
            }
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        });
    }

    public interface ThumbCallback {
        void onThumb(Bitmap bitmap, int picIndex, int thumbnailsCount);
    }
}
