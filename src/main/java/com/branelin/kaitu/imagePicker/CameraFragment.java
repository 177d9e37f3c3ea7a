/*
 * Shows a CameraX preview where a tap on the record view takes a photo and a long press records a
 * video, then opens the send screen with the saved file, its location and its size. initData
 * creates the camera provider future. The host then calls onCameraGrant: the first call binds
 * preview, image and video use cases once the provider is ready, and each later call rebuilds only
 * the two capture use cases. The ratio, flash and flip buttons change shared fields
 * (aspectRatioType, mAspectRatio, flashMode, mCameraID) that the next rebuild reads. Touches on
 * the preview trigger tap-to-focus or pinch zoom through the CameraControl and zoom bounds saved
 * at bind time.
 */
package com.branelin.kaitu.imagePicker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.branelin.common.FocusView;
import com.branelin.common.utils.FileUtil;
import com.branelin.common.utils.LogUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.FragmentCameraBinding;
import com.branelin.kaitu.imagePicker.util.LocationUtil;
import com.branelin.kaitu.utils.PixUtil;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.ui.sendCtbt.SendCtbtActivity;
import com.branelin.kaitu.utils.BitmapUtil;
import com.branelin.kaitu.utils.ImageUtil;
import com.branelin.kaitu.view.RecordView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The fragment registers itself as the preview's touch listener in setListener, so onTouch
 * receives every gesture on the preview.
 */
public class CameraFragment extends Fragment implements View.OnTouchListener {
    private FragmentCameraBinding mBinding;
    private ListenableFuture<ProcessCameraProvider> future;
    private ExecutorService mFocusExecutor;
    private Handler mHandler;
    private FocusView mFocusView;
    private CameraControl mCameraControl;
    /**
     * The zoom state observer set at bind time refreshes the three zoom ratios. mLastDistance is
     * the finger gap seen at the previous two-finger move, and ACTION_UP resets it to 0.
     */
    private float mZoomNow, mMaxZoom, mMinZoom, mLastDistance;
    /**
     * Both use cases are replaced on every bind or config change, and the orientation listener and
     * the record callbacks always read the current instance.
     */
    private VideoCapture mVideoCapture;
    private ImageCapture mImageCapture;
    private OrientationEventListener orientationEventListener;
    private int flashMode = ImageCapture.FLASH_MODE_AUTO;
    /**
     * Holds a CameraSelector lens-facing constant; the flip button toggles it and
     * getCameraSelector reads it.
     */
    private int mCameraID = CameraSelector.LENS_FACING_BACK;
    /**
     * Drives three things: the preview height in setPreviewUI, the 1:1 crop in onImageSaved and
     * the video target resolution in changeCameraConfig.
     */
    private int aspectRatioType = 1; // 0: square / 1: 4:3 / 2: 16:9
    private boolean mIsVideoRecording;
    /**
     * Target ratio for ImageCapture. Square mode keeps 4:3 here and gets its square shape by
     * cropping the saved photo.
     */
    private int mAspectRatio = AspectRatio.RATIO_4_3;
    LocationUtil locationUtil = new LocationUtil();

    /**
     * Both stay -1 (no fix) until onLocationGrant receives a fix, and every capture reads them at
     * save time.
     */
    private double longitude = -1;
    private double latitude = -1;

    /**
     * Stays false until the first onCameraGrant, which does a full bind; every later grant only
     * reconfigures the capture use cases.
     */
    private boolean hasPermission = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the fragment manager
        // attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData has to run first because it creates the handler, focus executor and provider
        // future that focus and binding use later.
        initData();
        setView();
        setListener();
    }

    private void setView() {
        // The focus ring is added over the activity's whole content with MATCH_PARENT, not inside
        // the fragment layout.
        mFocusView = new FocusView(requireActivity());
        setPreviewUI(aspectRatioType);
        requireActivity().addContentView(mFocusView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initData() {
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here. startFocus uses it to clear the ring from the focus executor.
        mHandler = new Handler();
        mFocusExecutor = Executors.newSingleThreadExecutor();
        future = ProcessCameraProvider.getInstance(requireActivity());
    }


    /**
     * While a recording runs, close, ratio, flash and flip are disabled so no button can rebind
     * the camera or close the screen. Otherwise all four are enabled.
     */
    private void resetBtnEnabled() {
        if (mIsVideoRecording) {
            mBinding.btnClose.setEnabled(false);
            mBinding.btnRatio.setEnabled(false);
            mBinding.btnFlash.setEnabled(false);
            mBinding.btnFlip.setEnabled(false);
        } else {
            mBinding.btnClose.setEnabled(true);
            mBinding.btnRatio.setEnabled(true);
            mBinding.btnFlash.setEnabled(true);
            mBinding.btnFlip.setEnabled(true);
        }
    }

    public void onCameraDenied() {
    }

    private void setListener() {
        mBinding.btnClose.setOnClickListener(v -> requireActivity().finish());
        mBinding.previewView.setOnTouchListener(this);
        // Each press cycles the ratio and label in this order: 4:3 (type 1) → 1:1 (type 0) → 9:16
        // (type 2) → 3:4 (type 1). The click then re-applies the constraint, resizes the preview
        // and rebuilds the capture use cases.
        mBinding.btnRatio.setOnClickListener(v -> {
            ConstraintSet set = new ConstraintSet();
            set.clone(mBinding.rootOuter);

            ConstraintLayout.LayoutParams rootParams = (ConstraintLayout.LayoutParams) mBinding.rootPreview.getLayoutParams();
            // The default is used for both square and 4:3. The square look comes from the preview
            // height set in setPreviewUI.
            String ratio = "h,3:4";
            switch (aspectRatioType) {
                case 0: // square -> 16:9
                    aspectRatioType = 2;
                    mBinding.tvRatio.setText("9:16");
                    mAspectRatio = AspectRatio.RATIO_16_9;
                    ratio = "h,9:16";
                    break;
                case 1: // 4:3 -> square
                    aspectRatioType = 0;
                    mBinding.tvRatio.setText("1:1");
                    mAspectRatio = AspectRatio.RATIO_4_3;
                    break;
                case 2: // 16:9 -> 4:3
                    aspectRatioType = 1;
                    mBinding.tvRatio.setText("3:4");
                    mAspectRatio = AspectRatio.RATIO_4_3;
                    break;
            }

            // A dimension ratio with a leading h derives the height from the width, where the
            // ratio is width:height. For example, width 1080 with 3:4 gives height 1440.
            set.setDimensionRatio(R.id.root_preview, ratio);
            set.applyTo(mBinding.rootOuter);

            mBinding.rootPreview.setLayoutParams(rootParams);
            setPreviewUI(aspectRatioType);
            // Only ImageCapture and VideoCapture are rebuilt; the Preview stays bound.
            changeCameraConfig();
        });
        // Flash cycles auto → on → off → auto, and the icon follows. The new mode is applied to
        // the current ImageCapture, and both rebuild methods copy flashMode so it survives a
        // rebind.
        mBinding.btnFlash.setOnClickListener(v -> {
            switch (flashMode) {
                case ImageCapture.FLASH_MODE_AUTO:
                    flashMode = ImageCapture.FLASH_MODE_ON;
                    mBinding.btnFlash.setIcon(requireActivity().getDrawable(R.drawable.ic_flash_on));

                    break;
                case ImageCapture.FLASH_MODE_ON:
                    flashMode = ImageCapture.FLASH_MODE_OFF;
                    mBinding.btnFlash.setIcon(requireActivity().getDrawable(R.drawable.ic_flash_off));

                    break;
                case ImageCapture.FLASH_MODE_OFF:
                    flashMode = ImageCapture.FLASH_MODE_AUTO;
                    mBinding.btnFlash.setIcon(requireActivity().getDrawable(R.drawable.ic_flash_auto));

                    break;
            }
            mImageCapture.setFlashMode(flashMode);
        });
        mBinding.btnFlip.setOnClickListener(v -> {
            mCameraID = (mCameraID == CameraSelector.LENS_FACING_BACK) ?
                    CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;

            // Changing the lens needs a different camera, so a full unbindAll and rebind is done
            // instead of changeCameraConfig.
            bindLifecycle();
        });
        // The record view reports four events: a tap takes a photo, a long press starts recording,
        // onFinish stops it, and takeTime updates the elapsed-time label.
        mBinding.recordView.setOnRecordListener(new RecordView.onRecordListener() {

            @Override
            public void onClick() {
                // A photo always leaves recording mode, so the buttons are re-enabled.
                mIsVideoRecording = false;
                resetBtnEnabled();
                String takePath = FileUtil.getCustomPath("/RenJianHuaXu/take/");
                // The file name is the current time in milliseconds with a .jpeg suffix.
                String imageName = System.currentTimeMillis() + ".jpeg";
                File file = new File(takePath, imageName);

                ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(
                        file
                ).build();

                // The callbacks run on the main executor, so UI work and startActivity happen on
                // the main thread.
                mImageCapture.takePicture(options, ContextCompat.getMainExecutor(requireActivity()), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // In square mode the saved photo is decoded, cropped with cropBitmap(b, 1,
                        // 1, 0) and written to takePath + imageName. If an IOException occurs, the
                        // method returns without opening the send screen.
                        if (aspectRatioType == 0) {
                            try {
                                FileInputStream inputStream = new FileInputStream(file.getAbsolutePath());
                                Bitmap b = BitmapFactory.decodeStream(inputStream);
                                Bitmap newBitmap = BitmapUtil.cropBitmap(b, 1, 1, 0);

                                BitmapUtil.saveBitmap(takePath+imageName, newBitmap);

                                inputStream.close();
                                b.recycle();
                                newBitmap.recycle();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        String path = file.getAbsolutePath();
                        Intent intent = new Intent(requireActivity(), SendCtbtActivity.class);
                        ArrayList<Media> list = new ArrayList<>();
                        Media m = new Media();
                        // Width and height come from the Exif map. If either key is missing, the
                        // Media keeps its default size.
                        Map<String, String> imageExif= ImageUtil.getImageExif(path);
                        m.path = path;
                        m.hdUrl = path;

                        // -1 means no fix, so coordinates are copied only after onLocationGrant
                        // has stored a location; isLostGPS is set from the same sentinel.
                        if (longitude != -1) {
                            m.longitude = longitude;
                            m.latitude = latitude;
                        }
                        m.isLostGPS = latitude == -1;

                        String width = imageExif.get("width");
                        String height = imageExif.get("height");
                        if (width != null && height != null) {
                            m.width = Integer.parseInt(width);
                            m.height = Integer.parseInt(height);
                        }
                        // The time is stored in seconds: milliseconds / 1000, so 12345 ms becomes
                        // 12.
                        m.dateTime = new Date().getTime() / 1000;
                        m.origin = 1;
                        list.add(m);
                        // An ArrayList resolves to the Serializable overload of putExtra. The
                        // video path uses putParcelableArrayListExtra under the same "medias" key.
                        intent.putExtra("medias", list);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // On failure the error is only logged, and the user stays on the camera
                        // screen.
                        LogUtil.i(exception.getMessage());
                    }
                });

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onLongClick() {
                // Recording mode disables the buttons and shows the time label until onFinish.
                mIsVideoRecording = true;
                mBinding.timeTip.setVisibility(View.VISIBLE);
                resetBtnEnabled();

                String takePath = FileUtil.getCustomPath("/RenJianHuaXu/take/");
                String imageName = System.currentTimeMillis() + ".mp4";
                File file = new File(takePath, imageName);

                VideoCapture.OutputFileOptions options = new VideoCapture.OutputFileOptions.Builder(
                        file
                ).build();
                // onVideoSaved or onError fires only after stopRecording is called in onFinish.
                mVideoCapture.startRecording(options, ContextCompat.getMainExecutor(requireActivity()), new VideoCapture.OnVideoSavedCallback() {
                    @Override
                    public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                        LogUtil.i("123456" + file.getAbsolutePath());
                        Media media = new Media();
                        media.path = file.getAbsolutePath();

                        if (longitude != -1) {
                            media.longitude = longitude;
                            media.latitude = latitude;
                        }
                        media.isLostGPS = latitude == -1;
                        media.dateTime = new Date().getTime() / 1000;
                        media.origin = 1;
                        // The send screen uploads a video with its poster: the first frame, saved
                        // next to the video.
                        media.type = 1;
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(media.path);
                        // The poster path replaces the last four characters (".mp4") with ".jpg",
                        // so 123.mp4 becomes 123.jpg. getFrameAtTime(0) takes the frame at time 0
                        // microseconds.
                        media.poster = media.path.substring(0, media.path.length() - 4) + ".jpg";
                        BitmapUtil.saveBitmap(media.poster, retriever.getFrameAtTime(0));

                        ArrayList<Media> list = new ArrayList<>();
                        list.add(media);

                        Intent intent = new Intent(requireActivity(), SendCtbtActivity.class);
                        intent.putParcelableArrayListExtra("medias", list);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                        LogUtil.i(message);
                        if (cause != null) {
                            LogUtil.i(cause.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                // stopRecording finishes the file and leads to one of the two recording callbacks.
                // The label resets to its resource text.
                mVideoCapture.stopRecording();
                mIsVideoRecording = false;
                resetBtnEnabled();
                mBinding.timeTip.setText(R.string.time_tip);
            }

            @Override
            public void takeTime(int time) {
                // time counts tenths of a second: 57 gives "5.7s / 30s".
                String timeText = time / 10 + "." + time % 10 + "s / 30s";
                mBinding.timeTip.setText(timeText);
            }
        });

        // When location services are off, a dialog asks the user to turn them on. Cancel shows
        // btnGpsHidden, and confirm opens the system location settings in a new task.
        if (!locationUtil.isOpen()) {
            AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                    .setMessage("开启位置服务")
                    .setNegativeButton(getString(R.string.cancel), (dialog1, which) -> {
                        dialog1.dismiss();
                        mBinding.btnGpsHidden.setVisibility(View.VISIBLE);
                    })
                    .setPositiveButton(getString(R.string.confirm), (dialog12, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }).create();
            dialog.show();
        }
    }

    /**
     * The preview height comes from the screen width: square uses the width, 4:3 uses width*4/3
     * with a 45dp top margin, and 16:9 uses width*16/9 with no top margin. With width 1080, these
     * give 1080, 1440 and 1920; integer division drops any remainder.
     */
    private void setPreviewUI(int ratioType) {
        int screenWidth = PixUtil.getScreenWidth();
        int topMargin = PixUtil.dp2px(45);
        int height = screenWidth;

        switch (ratioType) {
            case 0:
                break;
            case 1:
                height = screenWidth * 4 / 3;
                break;
            case 2:
                topMargin = 0;
                height = screenWidth * 16 / 9;
                break;
        }

        ConstraintLayout.LayoutParams previewParams = (ConstraintLayout.LayoutParams) mBinding.rootPreview.getLayoutParams();
        previewParams.topMargin = topMargin;
        mBinding.rootPreview.setLayoutParams(previewParams);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.previewView.getLayoutParams();
        params.height = height;
        mBinding.previewView.setLayoutParams(params);
    }

    private CameraSelector getCameraSelector() {
        return new CameraSelector.Builder().requireLensFacing(mCameraID).build();
    }

    /**
     * future.get() returns at once here because the first bind has already waited for the
     * provider. Only the two capture use cases are unbound and rebuilt, then bound again with the
     * current lens selector, and the Preview keeps running. A failed or interrupted get is only
     * logged.
     */
    private void changeCameraConfig() {
        try {
            ProcessCameraProvider provider = future.get();
            if (provider.isBound(mImageCapture)) {
                provider.unbind(mImageCapture);
            }
            if (provider.isBound(mVideoCapture)) {
                provider.unbind(mVideoCapture);
            }

            int width = PixUtil.getScreenWidth();
            // For width 1080 the candidates are 1080x1440, 1080x1920 and 1080x1080, and
            // aspectRatioType chooses among them for the video only. ImageCapture uses
            // mAspectRatio.
            Size resolution43 = new Size(width, width * 4 / 3);
            Size resolution169 = new Size(width, width * 16 / 9);
            Size resolutionSquare = new Size(width, width);
            Size targetResolution = resolution43;

            if (aspectRatioType == 0) {
                targetResolution = resolutionSquare;
            }
            if (aspectRatioType == 1) {
                targetResolution = resolution43;
            }
            if (aspectRatioType == 2) {
                targetResolution = resolution169;
            }

            mImageCapture = new ImageCapture.Builder()
                    .setTargetAspectRatio(mAspectRatio)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .build();
            mImageCapture.setFlashMode(flashMode);

            mVideoCapture = new VideoCapture.Builder()
                    .setTargetResolution(targetResolution)
                    .build();

            // 处理屏幕转向
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            // The previous listener is disabled before the new one is created, so only one
            // listener sets the rotation. Device angle maps to Surface rotation: 45–134 → 270,
            // 135–224 → 180, 225–314 → 90. Anything else, including -1 when the device lies flat,
            // gives 0.
            orientationEventListener = new OrientationEventListener(requireActivity()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    int rotation;
                    //设置拍摄角度
                    if (orientation >= 45 && orientation < 135) {
                        rotation = Surface.ROTATION_270;
                    } else if (orientation >= 135 && orientation < 225) {
                        rotation = Surface.ROTATION_180;
                    } else if (orientation >= 225 && orientation < 315) {
                        rotation = Surface.ROTATION_90;
                    } else {
                        rotation = Surface.ROTATION_0;
                    }
                    mImageCapture.setTargetRotation(rotation);
                    mVideoCapture.setTargetRotation(rotation);
                }
            };
            orientationEventListener.enable();

            // The activity is the LifecycleOwner here, so the binding follows the activity's
            // lifecycle rather than the fragment's.
            Camera camera = provider.bindToLifecycle(
                    requireActivity(),
                    getCameraSelector(),
                    mImageCapture,
                    mVideoCapture
            );

            mCameraControl = camera.getCameraControl();
            // Each bind saves the CameraControl and observes the zoom state, which keeps the min,
            // max and current ratios used by zoom up to date.
            camera.getCameraInfo().getZoomState().observe(requireActivity(), value -> {
                mMaxZoom = value.getMaxZoomRatio();
                mMinZoom = value.getMinZoomRatio();
                mZoomNow = value.getZoomRatio();
                LogUtil.i(" max zoom " + mMaxZoom + " min zoom " + mMinZoom + " zoom now " + mZoomNow);
            });
        } catch ( ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Full bind: unbindAll releases every use case, the Preview is attached to previewView's
     * surface, and the video target size is previewView's current pixel size. Unlike
     * changeCameraConfig, this method also binds a Preview.
     */
    private void bindLifecycle()  {
        try {
            ProcessCameraProvider provider = future.get();
            provider.unbindAll();

            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(mBinding.previewView.getSurfaceProvider());

            mImageCapture = new ImageCapture.Builder()
                    .setTargetAspectRatio(mAspectRatio)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .build();
            mImageCapture.setFlashMode(flashMode);

            mVideoCapture = new VideoCapture.Builder()
                    .setTargetResolution(new Size(mBinding.previewView.getWidth(), mBinding.previewView.getHeight()))
                    .build();

            // 处理屏幕转向
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            orientationEventListener = new OrientationEventListener(requireActivity()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    int rotation;
                    //设置拍摄角度
                    if (orientation >= 45 && orientation < 135) {
                        rotation = Surface.ROTATION_270;
                    } else if (orientation >= 135 && orientation < 225) {
                        rotation = Surface.ROTATION_180;
                    } else if (orientation >= 225 && orientation < 315) {
                        rotation = Surface.ROTATION_90;
                    } else {
                        rotation = Surface.ROTATION_0;
                    }
                    mImageCapture.setTargetRotation(rotation);
                    mVideoCapture.setTargetRotation(rotation);
                }
            };
            orientationEventListener.enable();

            // Preview, image and video are bound together in one call to the selected lens.
            Camera camera = provider.bindToLifecycle(
                    requireActivity(),
                    getCameraSelector(),
                    preview,
                    mImageCapture,
                    mVideoCapture
            );

            mCameraControl = camera.getCameraControl();
            camera.getCameraInfo().getZoomState().observe(requireActivity(), value -> {
                mMaxZoom = value.getMaxZoomRatio();
                mMinZoom = value.getMinZoomRatio();
                mZoomNow = value.getZoomRatio();
                LogUtil.i(" max zoom " + mMaxZoom + " min zoom " + mMinZoom + " zoom now " + mZoomNow);
            });
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disabling the listener stops sensor callbacks after the fragment is destroyed.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MASK strips the pointer index, so secondary-pointer events map to their base
        // action. One finger down starts a focus, a two-finger move zooms, and the final up resets
        // the pinch distance.
        switch(event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                if(event.getPointerCount() == 1) startFocus(event.getX(),event.getY());
                break;
            case MotionEvent.ACTION_UP:
                mLastDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if(event.getPointerCount() == 2)
                    zoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                break;
        }
        // Returning true consumes the gesture, so later MOVE and UP events keep arriving.
        return true;
    }

    /**
     * The current finger gap is compared with the previous one, and the zoom ratio steps by 1
     * within the observed bounds. Because mLastDistance starts at 0, the first move of a pinch
     * always counts as spreading. For example, zoom 1.0 with max 8.0 goes to 2.0. mZoomNow changes
     * only when the observer reports the new state.
     */
    private void zoom(float x1, float y1, float x2, float y2) {
        float distance = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));

        if (distance > mLastDistance && mZoomNow < mMaxZoom) {
            mCameraControl.setZoomRatio(mZoomNow + 1);
        } else if (distance < mLastDistance && mZoomNow > mMinZoom) {
            mCameraControl.setZoomRatio(mZoomNow - 1);
        }
        mLastDistance = distance;
    }

    /**
     * One metering point is used for autofocus, exposure and white balance, and the camera cancels
     * the action after 5 seconds. The listener runs on mFocusExecutor, where get() returns at once
     * because the future has completed. On success the ring is cleared on the main thread through
     * mHandler; on failure the result is only logged.
     */
    private void startFocus(float x, float y) {
        MeteringPoint p1 = mBinding.previewView.getMeteringPointFactory().createPoint(x, y);
        FocusMeteringAction afAeAwbBuilder = new FocusMeteringAction.Builder(p1, FocusMeteringAction.FLAG_AF)
                .addPoint(p1, FocusMeteringAction.FLAG_AE)
                .addPoint(p1, FocusMeteringAction.FLAG_AWB)
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build();

        mFocusView.startFocus((int)x, (int)y);
        // This local future shadows the provider future field within this method.
        ListenableFuture<FocusMeteringResult> future = mCameraControl.startFocusAndMetering(afAeAwbBuilder);
        future.addListener(() -> {
            try {
                if (future.get().isFocusSuccessful()) {
                    LogUtil.i("Focus success");
                    mHandler.post(() -> mFocusView.clear());
                } else { LogUtil.i("Focus fail"); }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, mFocusExecutor);

    }

    public void onCameraGrant() {
        if (!hasPermission) {
            // The listener runs bindLifecycle on the main thread once the provider future
            // completes, so the first bind waits for the provider without blocking.
            future.addListener(this::bindLifecycle, ContextCompat.getMainExecutor(requireActivity()));
            hasPermission = true;
        } else {
            changeCameraConfig();
        }
    }

    /**
     * The GPS button is hidden. If location services are on, the callback from getGPSConf stores
     * both coordinates, which later captures then read.
     */
    public void onLocationGrant() {
        mBinding.btnGpsHidden.setVisibility(View.GONE);
        if (locationUtil.isOpen()) {
            locationUtil.getGPSConf(location -> {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            });
        }
    }

    public  void onLocationDenied() {
        // Shows btnGpsHidden, the same button the location dialog's cancel action reveals.
        mBinding.btnGpsHidden.setVisibility(View.VISIBLE);
    }
}
