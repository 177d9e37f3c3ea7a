/*
 * Runs the image picker end to end under Robolectric, with the MediaFramework shadows and a
 * TestMediaStore that starts with three images. It covers the gallery grid, the photo browser, the
 * camera page and the video trimmer, up to the hand-off of the chosen Media list to
 * SendCtbtActivity. Permission prompts are answered by feeding a result back for the activity's
 * pending request intent. Started activities are found by draining the application's
 * started-intent queue until one of the wanted class appears. Grid cells are reached only after a
 * forced 1080 by 1920 measure and layout, so the recycler has view holders to return.
 */
package com.branelin.kaitu.imagePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branelin.common.AppGlobals;
import com.branelin.common.utils.FileUtil;
import com.branelin.common.utils.VideoTrimmerUtil;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.R;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.imagePicker.ui.BrowserPhotoActivity;
import com.branelin.kaitu.imagePicker.ui.RangeSeekBarView;
import com.branelin.kaitu.imagePicker.ui.VideoEditActivity;
import com.branelin.kaitu.ui.sendCtbt.SendCtbtActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stub.device.MediaFramework;
import stub.device.TestMediaStore;

@Config(shadows = {MediaFramework.class, MediaFramework.Player.class})
public class PickerTest extends AppTestSupport {
    // Replaced before each test by setUp, so media added in one test never reaches another.
    TestMediaStore media;
    /** In the order added; the grid shows the newest first. */
    final Uri[] uris = new Uri[3];

    @Before
    public void setUp() throws Exception {
        login();
        media = TestMediaStore.install();
        // The three images differ in album, shape and metadata: the first has a location, the
        // second a "Canon" string, and the third sits in a second album. With newest first,
        // uris[2] is grid position 0 and uris[0] is position 2.
        uris[0] = media.addImage("Camera", 400, 300, 31.23, 121.47, null);
        uris[1] = media.addImage("Camera", 300, 400, null, null, "Canon");
        uris[2] = media.addImage("Screenshots", 200, 200, null, null, null);
    }

    /** Opens the picker as the store list does and grants storage; returns the gallery grid. */
    PhotoPickerActivity openGallery(int items) {
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        // The item count is waited for instead of read once, because the grid may fill only after
        // the looper has run more work.
        idleUntil(() -> grid.getAdapter().getItemCount() == items);
        return activity;
    }

    /** Answers the pending permission request of the activity as the system's dialog does. */
    static void answerPermissions(Activity activity, int result) {
        idle();
        // The permission request appears as a started-for-result intent. Its names extra lists
        // what was asked, and every name gets the same result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Names and results go back under the platform's permission-request extra keys, so the
        // activity handles them as a permission answer.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** The next activity the app starts of this class (waits for it). */
    public static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        // Each pass drains the whole queue and keeps the last intent whose component is cls,
        // skipping intents with no component. Intents of other classes are thrown away, so a later
        // started() call will not see them.
        idleUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static View cell(PhotoPickerActivity activity, int position, int id) {
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        // An exact measure and layout is forced so findViewHolderForAdapterPosition has bound
        // holders for the positions on screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole cell; any other id returns that child of the cell.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void galleryListsAlbumsAndSendsTwoPickedImages() {
        PhotoPickerActivity activity = openGallery(3);
        RecyclerView albums = activity.findViewById(R.id.rv_photo_set);
        // The album list holds three entries although the images lie in only two folders.
        assertEquals(3, albums.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            cell(activity, i, R.id.select_v).performClick();
        }
        View send = activity.findViewById(R.id.btn_right);
        assertTrue(send.isEnabled());
        send.performClick();
        Intent next = started(SendCtbtActivity.class);
        ArrayList<Media> medias = next.getParcelableArrayListExtra("medias");
        assertEquals(3, medias.size());
        // The first picked item is expected to have origin 0 and the next two origin 1. The hdUrl
        // and thumbUrl checked below must name files that were actually written.
        assertEquals(0, medias.get(0).origin);
        assertEquals(1, medias.get(1).origin);
        assertEquals(1, medias.get(2).origin);
        assertTrue(new File(medias.get(0).hdUrl).length() > 0);
        assertTrue(new File(medias.get(1).thumbUrl).length() > 0);
    }

    @Test
    public void browserSelectsTheShownImageAndSendsTheSelection() {
        PhotoPickerActivity picker = openGallery(3);
        cell(picker, 0, R.id.select_v).performClick();
        // Position 0 is ticked first. Then the body of cell 1 (id 0) is clicked, which must open
        // the browser with fromIndex 1.
        cell(picker, 1, 0).performClick();
        Intent intent = started(BrowserPhotoActivity.class);
        assertEquals(1, intent.getIntExtra("fromIndex", -1));
        BrowserPhotoActivity browser = Robolectric.buildActivity(BrowserPhotoActivity.class, intent).setup().get();
        TextView index = browser.findViewById(R.id.index_tv);
        // The shown image is not picked yet, so its badge is empty. Ticking it makes it the second
        // pick, after position 0.
        assertEquals("", index.getText().toString());
        browser.findViewById(R.id.select_v).performClick();
        assertEquals("2", index.getText().toString());
        browser.findViewById(R.id.btn_done).performClick();
        ArrayList<Media> medias = started(SendCtbtActivity.class).getParcelableArrayListExtra("medias");
        assertEquals(2, medias.size());
        // The second Media must be uris[1], because grid position 1 holds uris[1] when the newest
        // is listed first.
        assertEquals(media.path(uris[1]), medias.get(1).path);
    }

    /** Opens the picker's camera page with the permissions granted and a GPS fix at hand. */
    PhotoPickerActivity openCamera() {
        // Location permission is granted and a GPS last known location is set, so the photo can
        // carry longitude 121.5.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) AppGlobals.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // The first answer covers the gallery's request. The second covers the request made once
        // the camera page, item 1 of the pager, is shown.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        ((ViewPager2) activity.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        return activity;
    }

    static void touch(View view, int action) {
        // Each touch lands at (10, 10) inside the view, with a down time of 0 and the current
        // uptime as the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    @Test
    public void cameraTakesASquarePhotoAndRecordsAVideo() throws Exception {
        PhotoPickerActivity activity = openCamera();
        // A single click on the ratio button must switch to 1:1, so the photo taken next must come
        // out square.
        activity.findViewById(R.id.btn_ratio).performClick();
        assertEquals("1:1", ((TextView) activity.findViewById(R.id.tv_ratio)).getText().toString());
        View record = activity.findViewById(R.id.record_view);
        // A quick down and up is a tap, which must take a photo and send it straight on.
        touch(record, MotionEvent.ACTION_DOWN);
        touch(record, MotionEvent.ACTION_UP);
        Media photo = started(SendCtbtActivity.class).<Media>getParcelableArrayListExtra("medias").get(0);
        assertEquals(photo.width, photo.height);
        assertEquals(photo.path, photo.hdUrl);
        assertEquals(121.5, photo.longitude, 1e-9);

        touch(record, MotionEvent.ACTION_DOWN);
        // Holding past the long-press timeout starts recording. The further 1200 ms must then read
        // as "1.0s / 30s" on the tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 1200));
        assertEquals("1.0s / 30s", ((TextView) activity.findViewById(R.id.time_tip)).getText().toString());
        // The flip button stays disabled while recording is running.
        assertTrue(!activity.findViewById(R.id.btn_flip).isEnabled());
        touch(record, MotionEvent.ACTION_UP);
        // The recording is found by listing the .mp4 files in the take folder, and the first one
        // must be the sent Media's path.
        File[] videos = new File(FileUtil.getCustomPath("/RenJianHuaXu/take/")).listFiles((d, n) -> n.endsWith(".mp4"));
        Media video = started(SendCtbtActivity.class).<Media>getParcelableArrayListExtra("medias").get(0);
        assertEquals(1, video.type);
        assertEquals(videos[0].getAbsolutePath(), video.path);
        assertTrue(new File(video.poster).length() > 0);
    }

    @Test
    public void videoTrimmerHandsTheChosenClipOn() throws Exception {
        // The ten-second video is the newest item, so it becomes grid position 0 and the grid
        // holds four items.
        String path = media.path(media.addVideo("Camera", 10000));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        answerPermissions(picker, PackageManager.PERMISSION_GRANTED);
        RecyclerView grid = picker.findViewById(R.id.rv_photo);
        idleUntil(() -> grid.getAdapter().getItemCount() == 4);
        cell(picker, 0, 0).performClick();

        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, started(VideoEditActivity.class)).setup().get();
        assertEquals(path, shadowOf((VideoView) edit.findViewById(R.id.videoView)).getVideoPath());
        RecyclerView frames = edit.findViewById(R.id.rv_video_frames);
        // A 10000 ms video is expected to give 10 frames, while the 60000 ms video in a later test
        // expects 20.
        idleUntil(() -> frames.getAdapter().getItemCount() == 10);
        View root = edit.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RangeSeekBarView range = (RangeSeekBarView) ((ViewGroup) edit.findViewById(R.id.seekBarLayout)).getChildAt(0);
        // The drag range is the bar's width minus RECYCLER_VIEW_PADDING on each side. Moving the
        // left thumb from left to left + width/5 selects the first fifth removed, which for a
        // 10000 ms video is 2000 ms.
        int left = VideoTrimmerUtil.RECYCLER_VIEW_PADDING, width = range.getWidth() - 2 * left;
        range.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left, 10, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left + width / 5f, 10, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left + width / 5f, 10, 0));
        assertEquals(2000, range.getSelectedMinValue());

        edit.findViewById(R.id.tv_right).performClick();
        // The trimmed clip is found by listing the .mp4 files in the trim folder, and it must
        // match the sent path and be non-empty.
        File[] clips = new File(FileUtil.getCustomPath("/RenJianHuaXu/video/trim/")).listFiles((d, n) -> n.endsWith(".mp4"));
        Media clip = started(SendCtbtActivity.class).<Media>getParcelableArrayListExtra("medias").get(0);
        assertEquals(clips[0].getAbsolutePath(), clip.path);
        assertEquals(1, clip.type);
        assertTrue(clips[0].length() > 0);
        assertTrue(new File(clip.poster).length() > 0);
    }

    static String badge(PhotoPickerActivity activity, int position) {
        return ((TextView) cell(activity, position, R.id.index_tv)).getText().toString();
    }

    @Test
    public void selectionStopsAtNineAndKeepsVideosApartFromImages() throws Exception {
        // Seven more images plus one video make 11 items. The video is newest, so it sits at
        // position 0 and positions 1 to 10 are the ten images.
        for (int i = 0; i < 7; i++) {
            media.addImage("Camera", 100, 100, null, null, null);
        }
        media.addVideo("Camera", 5000);
        PhotoPickerActivity activity = openGallery(11);
        // Ten images are tapped but only nine can be picked: position 9 gets badge "9" and
        // position 10 stays empty.
        for (int i = 1; i <= 10; i++) {
            cell(activity, i, R.id.select_v).performClick();
        }
        assertEquals("9", badge(activity, 9));
        assertEquals("", badge(activity, 10));
        // Unpicking position 1 moves every later badge down by one, so position 9 now reads "8".
        cell(activity, 1, R.id.select_v).performClick();
        assertEquals("8", badge(activity, 9));
        // Tapping the video while images are picked must raise the toast and leave the picks as
        // they were.
        cell(activity, 0, R.id.select_v).performClick();
        assertEquals("不能同时选择图片和视频", ShadowToast.getTextOfLatestToast());
        assertEquals("8", badge(activity, 9));
    }

    @Test
    public void galleryStillSendsWhenThePickerClosesDuringCompression() {
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class).setup();
        PhotoPickerActivity activity = controller.get();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            cell(activity, i, R.id.select_v).performClick();
        }
        activity.findViewById(R.id.btn_right).performClick();
        // The activity is paused, stopped and destroyed right after send is pressed. The start of
        // SendCtbtActivity must still arrive afterwards.
        controller.pause().stop().destroy();
        assertNotNull(started(SendCtbtActivity.class));
    }

    @Test
    public void pickerRecreatedGrantsStorageToItsShownGallery() {
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class).setup();
        answerPermissions(controller.get(), PackageManager.PERMISSION_GRANTED);
        // The recreated activity makes a fresh permission request, which must be answered again
        // before its grid fills.
        controller.recreate();
        answerPermissions(controller.get(), PackageManager.PERMISSION_GRANTED);
        RecyclerView grid = controller.get().findViewById(R.id.rv_photo);
        // idleUntil returns whether the condition was met, so the assertion fails if the grid
        // never reaches three items.
        assertTrue(idleUntil(() -> grid.getAdapter().getItemCount() == 3));
    }

    @Test
    public void cameraRetryAsksForLocationAgain() {
        PhotoPickerActivity activity = openGallery(3);
        ((ViewPager2) activity.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        // Denying every permission for the camera page must bring up an AlertDialog, and its
        // positive button starts the retry.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // the retry: storage, camera and audio granted, location denied again
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = Manifest.permission.ACCESS_FINE_LOCATION.equals(names[i]) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
        // With only location denied on the retry, the camera page must show btn_gps_hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_gps_hidden).getVisibility());
    }

    @Test
    public void cameraKeepsOneOrientationListenerAcrossRatioChanges() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added so the camera page has a sensor to register an orientation
        // listener on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PhotoPickerActivity activity = openCamera();
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.btn_ratio).performClick();
        }
        // Three ratio changes must still leave exactly one registered sensor listener.
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void videoTrimmerPreviewsFromTheStartAfterScrollingBack() throws Exception {
        Media video = new Media();
        video.path = media.path(media.addVideo("Camera", 60000));
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, new Intent().putExtra("media", video)).setup().get();
        RecyclerView frames = edit.findViewById(R.id.rv_video_frames);
        // A 60000 ms video is expected to give 20 frames.
        idleUntil(() -> frames.getAdapter().getItemCount() == 20);
        View root = edit.getWindow().getDecorView();
        // The root is laid out at the system display width rather than a fixed 1080, with a height
        // of 1920.
        int width = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, 1920);
        VideoView player = edit.findViewById(R.id.videoView);
        // Scrolling the frame strip forward must move the preview past 0. Scrolling back by the
        // same 300 px must return it to exactly 0.
        frames.scrollBy(300, 0);
        assertTrue(player.getCurrentPosition() > 0);
        frames.scrollBy(-300, 0);
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void videoTrimmerLetsGoOfTheScreenWhenTheClipCanNotBeWritten() throws Exception {
        Media video = new Media();
        video.path = media.path(media.addVideo("Camera", 10000));
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, new Intent().putExtra("media", video)).setup().get();
        idle();
        // the clips' folder can not be made: a file stands in its place
        File trim = new File(FileUtil.getCustomPath("/RenJianHuaXu/video/trim/"));
        assertTrue(trim.delete() && trim.createNewFile());
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        // After the failed trim, the progress text must no longer be found anywhere in the window.
        assertNull(findText(edit.getWindow().getDecorView(), "裁剪中"));
    }
}
