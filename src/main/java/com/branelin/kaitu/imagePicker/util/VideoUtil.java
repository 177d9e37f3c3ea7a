/*
 * The caller's thread does the setup. It opens the extractor, selects the wanted tracks and
 * registers them with the muxer, sizes the sample buffer, and copies the rotation hint. A new
 * thread then seeks, reads samples in order and writes each to its muxer track, posting progress
 * for each one. That thread releases muxer and extractor when it ends. Listener calls are posted
 * only while a listener is set, so setListener belongs before genVideoUsingMuxer.
 */
package com.branelin.kaitu.imagePicker.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Cuts a time range out of a video without re-encoding: the samples of the chosen tracks are
 * copied from the source into a new MP4. The copying runs on a worker thread and every listener
 * call arrives on the main thread.
 */
public class VideoUtil {
    /**
     * While this is null, post drops progress, completion and failure alike.
     */
    private Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies [startMs, endMs] of srcPath into dstPath, with the audio and/or video track. The copy
     * starts at the sync frame at or before startMs.
     */
    public void genVideoUsingMuxer(String srcPath, String dstPath, long startMs, long endMs,
                                   boolean useAudio, boolean useVideo) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(srcPath);
        MediaMuxer muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int trackCount = extractor.getTrackCount();
        // Maps an extractor track index to its muxer track index, or -1 for a track that is not
        // copied.
        int[] muxerTracks = new int[trackCount];
        // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE among chosen tracks, so any
        // one sample fits.
        int bufferSize = 1024 * 1024;
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            muxerTracks[i] = -1;
            // Only selected tracks yield samples from the extractor, so a sample's track never
            // maps to -1.
            if ((useAudio && mime.startsWith("audio/")) || (useVideo && mime.startsWith("video/"))) {
                extractor.selectTrack(i);
                muxerTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(srcPath);
        // The rotation in degrees goes in as the orientation hint, which must be set before
        // muxer.start on the worker.
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        retriever.release();
        if (rotation != null) {
            muxer.setOrientationHint(Integer.parseInt(rotation));
        }
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        new Thread(() -> {
            try {
                // Milliseconds become microseconds, the unit of getSampleTime; e.g. startMs 1500
                // gives 1 500 000.
                long startUs = startMs * 1000, endUs = endMs * 1000;
                // startMs 0 reads from the beginning. Otherwise reading starts at the sync frame
                // at or before startUs, so the first frame written can be decoded.
                if (startMs > 0) {
                    extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                }
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                muxer.start();
                while (true) {
                    info.size = extractor.readSampleData(buffer, 0);
                    int track = extractor.getSampleTrackIndex();
                    long timeUs = extractor.getSampleTime();
                    // Stops at end of stream (negative size or track) or at the first sample past
                    // endUs; endMs of 0 or less copies to the end.
                    if (info.size < 0 || track < 0 || (endMs > 0 && timeUs > endUs)) {
                        break;
                    }
                    info.offset = 0;
                    // Source timestamps are kept unchanged, so the output keeps the source's time
                    // offset.
                    info.presentationTimeUs = timeUs;
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(muxerTracks[track], buffer, info);
                    post(() -> {
                        listener.onCurrentWrittenVideoTime(timeUs);
                        // E.g. startMs 1000, endMs 5000 and a sample at 3 000 000 µs give 2 000
                        // 000 × 100 / 4 000 000 = 50. With endMs 0, endUs is not above startUs and
                        // progress stays 0.
                        listener.onProgress(endUs > startUs ? (int) ((timeUs - startUs) * 100 / (endUs - startUs)) : 0);
                    });
                    extractor.advance();
                }
                // stop finalises the MP4; only after that is onCompleted posted.
                muxer.stop();
                post(listener::onCompleted);
            } catch (RuntimeException e) {
                post(() -> listener.onFailed(e));
            } finally {
                // Runs on success and on a caught failure, so the extractor and muxer are used
                // only by this thread once it starts.
                muxer.release();
                extractor.release();
            }
        }).start();
    }

    /**
     * Checks the listener when posting; the runnable reads the field again when it runs on the
     * main thread.
     */
    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }

    public interface Listener {
        void onProgress(int progressPercent);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception e);

        void onCurrentWrittenVideoTime(long timeUs);
    }
}
