// The device's media framework (Robolectric shadows): what a phone tells of its video files. A video
// that the media store described answers from there; any other is read from its own MP4 boxes, as the
// camera stand-in writes them. The files hold no frames, so the frame at 0 is a plain grey picture.
package stub.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@Implements(MediaMetadataRetriever.class)
public class MediaFramework extends ShadowMediaMetadataRetriever {

    /** Gives a video its length, size, rotation 0, a frame at 0 and one video track. */
    public static void describe(String path, long durationMs, int width, int height) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", width, height), new byte[4096]);
    }

    @Implementation
    protected void setDataSource(String path) {
        super.setDataSource(path);
        File file = new File(path);
        if (super.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) == null && file.isFile()) {
            // Length in ms and frame size from the mvhd and tkhd boxes; a file without them (a
            // muxer's samples) shows at 640 x 360.
            long[] info = {0, 640, 360};
            try {
                ByteBuffer box = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
                for (int at = 0, size; at + 8 <= box.limit(); at += size) {
                    size = box.getInt(at);
                    String type = new String(box.array(), at + 4, 4, StandardCharsets.US_ASCII);
                    if (type.equals("moov") || type.equals("trak")) {
                        size = 8; // the boxes inside follow
                    } else if (type.equals("mvhd")) {
                        info[0] = box.getInt(at + 24) * 1000L / box.getInt(at + 20);
                    } else if (type.equals("tkhd")) {
                        info[1] = box.getInt(at + 84) >>> 16;
                        info[2] = box.getInt(at + 88) >>> 16;
                    }
                    if (size < 8) {
                        break;
                    }
                }
            } catch (IOException | IndexOutOfBoundsException e) {
                // unreadable: the defaults stand
            }
            describe(path, info[0], (int) info[1], (int) info[2]);
        }
    }

    /**
     * A VideoView that prepares once its path is set, as the player does once its surface is up, and
     * whose position moves with the clock while it plays.
     */
    @Implements(VideoView.class)
    public static class Player extends ShadowVideoView {
        private long since; // the clock when the position was last set

        @Implementation
        protected void start() {
            super.seekTo(getCurrentPosition());
            super.start();
            since = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void pause() {
            super.seekTo(getCurrentPosition());
            super.pause();
        }

        @Implementation
        protected void seekTo(int ms) {
            super.seekTo(ms);
            since = SystemClock.uptimeMillis();
        }

        @Implementation
        protected int getCurrentPosition() {
            long played = isPlaying() ? SystemClock.uptimeMillis() - since : 0;
            return (int) Math.min(getDuration(), super.getCurrentPosition() + played);
        }

        @Implementation
        protected void setVideoPath(String path) {
            super.setVideoPath(path);
            new Handler(Looper.getMainLooper()).post(() -> {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                if (getOnPreparedListener() != null) {
                    getOnPreparedListener().onPrepared(new MediaPlayer());
                }
            });
        }
    }
}
