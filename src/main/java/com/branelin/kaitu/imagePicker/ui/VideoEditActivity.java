/*
 * Lets the user pick a clip of up to thirty seconds from one video and passes the trimmed file on
 * for posting. onCreate binds the layout, reads the Media from the intent and sizes the VideoView.
 * Once the player is prepared, the range seek bar and a horizontal strip of thumbnails are built.
 * Thumb drags and strip scrolls both write mLeftProgressPos and mRightProgressPos, offset by
 * scrollPos, and seek the preview there. Playback drives a red cursor animation plus a handler
 * poll that stops at the right edge. The confirm button cuts that range with VideoUtil, saves a
 * cover frame and starts SendCtbtActivity.
 */
package com.branelin.kaitu.imagePicker.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.BackgroundExecutor;
import com.branelin.common.utils.FileUtil;
import com.branelin.common.utils.LogUtil;
import com.branelin.common.utils.VideoTrimmerUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityVideoEditBinding;
import com.branelin.kaitu.imagePicker.adapter.SpacesItemDecoration2;
import com.branelin.kaitu.imagePicker.adapter.VideoTrimmerAdapter;
import com.branelin.kaitu.imagePicker.util.VideoUtil;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.ui.sendCtbt.SendCtbtActivity;
import com.branelin.kaitu.utils.PixUtil;
import com.branelin.kaitu.utils.UiThreadExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class
VideoEditActivity extends AppCompatActivity {
    Media mMedia;
    private ActivityVideoEditBinding mBinding;
    /**
     * Total length in milliseconds from the VideoView, set in videoPrepared; all range, thumbnail
     * and scroll arithmetic derives from it.
     */
    private int mDuration = 0;
    public static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    public static final int VIDEO_MAX_TIME = 30;  //视频允许截取的最大秒数
    /**
     * Pixel width that the initial selected span is mapped onto; initRangeSeekBarView divides it
     * by that span to get averagePxMs.
     */
    private final int mMaxWidth = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH;

    /**
     * Start and end of the selection in milliseconds on the whole video timeline, meaning the seek
     * bar values plus scrollPos; these are the cut points handed to the muxer.
     */
    private long mLeftProgressPos;
    private long mRightProgressPos;
    /**
     * Milliseconds of video scrolled off the left of the thumbnail strip; it stays 0 for videos no
     * longer than MAX_SHOOT_DURATION, because mAverageMsPx is then 0.
     */
    private long scrollPos = 0;
    /**
     * Playback position in milliseconds where the red cursor animation starts.
     */
    private long mRedProgressBarPos = 0;

    private float mAverageMsPx;//每张缩略图对应的毫秒数
    private float averagePxMs;//每毫秒所占的px数

    /**
     * Built while the activity is constructed on the main thread, so the posted poll and the
     * cursor updates run on the UI thread.
     */
    private final Handler mAnimationHandler = new Handler(Looper.myLooper());
    private ValueAnimator mRedProgressAnimator;

    private int mScaledTouchSlop;
    private int lastScrollX;
    /**
     * Set to true in onPause and cleared again the next time the player reports it is prepared.
     */
    private boolean isFromRestore = false;


    private VideoTrimmerAdapter mVideoThumbAdapter;
    private RangeSeekBarView mRangeSeekBarView;
    /**
     * Number of thumbnail cells in the strip, set in initRangeSeekBarView; ten cells span the
     * visible thirty seconds, so longer videos get proportionally more.
     */
    private int mThumbsTotalCount;
    /**
     * 获取seekBar滑动的距离
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Turns horizontal scrolling of the strip into a time offset and shifts the whole
        // selection by it. Playback is paused so the preview shows the new start frame.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int scrollX = calcScrollXDistance();
            //达不到滑动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                return;
            }
            // A scrollX of -RECYCLER_VIEW_PADDING means the list is at its start, where scrollPos
            // is 0. The left and right positions follow scrollPos in both cases.
            if (scrollX == -VideoTrimmerUtil.RECYCLER_VIEW_PADDING) {
                scrollPos = 0;
            } else {
                // Thumb widths scrolled times milliseconds per thumb: with mAverageMsPx 3000 and
                // PADDING + scrollX equal to two THUMB_WIDTHs, scrollPos becomes 6000.
                scrollPos = (long) (mAverageMsPx * (VideoTrimmerUtil.RECYCLER_VIEW_PADDING + scrollX) / VideoTrimmerUtil.THUMB_WIDTH);
            }
            // The bar's selected values are relative to the visible window, so adding scrollPos
            // makes them absolute video times; a 0–30000 selection becomes 6000–36000 in the
            // example above.
            mLeftProgressPos = mRangeSeekBarView.getSelectedMinValue() + scrollPos;
            mRightProgressPos = mRangeSeekBarView.getSelectedMaxValue() + scrollPos;
            LogUtil.i("onScrolled >>>> mLeftProgressPos = " + mLeftProgressPos);
            // Scrolling moves the cursor start to the new left edge and hides the cursor until
            // play is pressed again.
            mRedProgressBarPos = mLeftProgressPos;
            if (mBinding.videoView.isPlaying()) {
                mBinding.videoView.pause();
                setPlayPauseViewIcon(false);
            }
            mBinding.positionIcon.setVisibility(View.GONE);
            seekTo(mLeftProgressPos);

            mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);

            mRangeSeekBarView.invalidate();
            // Kept so the next onScrolled call measures movement against this offset.
            lastScrollX = scrollX;
        }
    };

    private void setView() {
        // The binding must exist before anything else here, since the adapter, the scroll listener
        // and initPlayer all reach views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_edit);
        LinearLayoutManager videoTrimLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvVideoFrames.setLayoutManager(videoTrimLayoutManager);
        mVideoThumbAdapter = new VideoTrimmerAdapter();
        mBinding.rvVideoFrames.setAdapter(mVideoThumbAdapter);
        mBinding.rvVideoFrames.addOnScrollListener(mOnScrollListener);
        // The Media must arrive under the "media" extra, because initPlayer reads its path right
        // away.
        mMedia = getIntent().getParcelableExtra("media");
        Log.i("12345678", "setView: "+mMedia.latitude+"---"+mMedia.longitude);
        initPlayer();
    }

    /**
     * Reads the video's size and rotation, stores the displayed width and height on mMedia, and
     * sizes the VideoView to full screen width at that aspect ratio before loading the path.
     * Preparation then finishes asynchronously in the prepared listener set in setListener.
     */
    private void initPlayer(){
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(mMedia.path);
        Log.i("12345678", "setView: "+mMedia.latitude+"---"+mMedia.longitude);
        String rotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        String width ;
        String height ;
        // For rotation 90 or 270 the stored frame is sideways, so width and height swap: a
        // 1920x1080 stream tagged 90 is recorded as 1080 wide and 1920 high.
        if (rotation.equals("90") || rotation.equals("270")) {
            width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        } else {
            width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        }
        mMedia.width = Integer.parseInt(width);
        mMedia.height = Integer.parseInt(height);
        int videoWidth = PixUtil.getScreenWidth();
        // Keeps the aspect ratio at screen width: a 1080x1920 video on a 720 px wide screen gives
        // a 720x1280 view.
        int videoHeight = videoWidth * Integer.parseInt(height) / Integer.parseInt(width);
        ViewGroup.LayoutParams params = mBinding.videoView.getLayoutParams();
        params.width = videoWidth;
        params.height = videoHeight;
        mBinding.videoView.setLayoutParams(params);
        mBinding.videoView.setVideoPath(mMedia.path);
        mBinding.videoView.requestFocus();
    }


    /**
     * Estimates the strip's horizontal scroll offset from the first visible cell, assuming all
     * cells share its width: position 3, width 100 and left -40 give 340. Returns 0 when the
     * layout manager or that child view is missing.
     */
    private int calcScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.rvVideoFrames.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if (firstVisibleChildView == null) {
            return 0;
        }
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * setView must run before setListener because the listeners are attached to views in the
     * binding it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBar();
        setView();
        setListener();
    }

    private void setListener() {
        mBinding.btnBack.setOnClickListener(v -> finish());
        // Confirm writes the selected range to a new mp4 named by the current timestamp. On
        // success it saves the clip's first frame as a cover and forwards both to
        // SendCtbtActivity.
        mBinding.tvRight.setOnClickListener(v -> {
            // The popup cannot be closed by back or an outside touch, so only the muxer callbacks
            // below dismiss it.
            showLoading();
            String filePath = FileUtil.getCustomPath("/RenJianHuaXu/video/trim/")
                    + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".mp4";
            LogUtil.i("onScrolled >>>> mLeftProgressPos = " + mLeftProgressPos +"===" +mRightProgressPos);

            VideoUtil videoUtil = new VideoUtil();
            videoUtil.setListener(new VideoUtil.Listener() {
                @Override
                public void onProgress(int progressPercent) {
                    loadingPopup.setTitle("裁剪中"+100+"%");
                }

                @Override
                public void onCompleted() {
                    // Moves to the UI thread because the popup, the views and the activity start
                    // must be touched there.
                    runOnUiThread(() ->
                    {
                        loadingPopup.delayDismiss(0);
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                        retriever.setDataSource(filePath);

                        Bitmap frameAtTime = retriever.getFrameAtTime(0);

                        Bitmap bitmap = Bitmap.createScaledBitmap(frameAtTime, frameAtTime.getWidth(), frameAtTime.getHeight(), false);

                        try {
                            // The cover is written beside the clip under the same name, with
                            // ".mp4" replaced by ".jpg".
                            String coverPath = filePath.substring(0, filePath.length() - 4) + ".jpg";
                            File imageFile = new File(coverPath);
                            if (!imageFile.exists()) {
                                File fileParent = imageFile.getParentFile();
                                fileParent.mkdirs();
                            }
                            FileOutputStream fos = new FileOutputStream(imageFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            ArrayList<Media> medias = new ArrayList<>();
                            // mMedia is pointed at the trimmed clip and its cover, then sent as
                            // the only element of the "medias" list; finish closes this screen
                            // afterwards.
                            mMedia.filePath = filePath;
                            mMedia.poster = coverPath;
                            mMedia.path = filePath;
                            mMedia.type = 1;
                            medias.add(mMedia);
                            Intent intent = new Intent(VideoEditActivity.this, SendCtbtActivity.class);
                            intent.putParcelableArrayListExtra("medias", medias);
                            startActivity(intent);
                            finish();

                        } catch (IOException e) {
                            LogUtil.i(e.getMessage());
                            e.printStackTrace();
                        }
                    });

                }

                @Override
                public void onCanceled() {
                    // Cancel and failure only close the popup, leaving the user on this screen to
                    // try again.
                    loadingPopup.delayDismiss(0);
                }

                @Override
                public void onFailed(Exception e) {
                    loadingPopup.delayDismiss(0);
                }

                @Override
                public void onCurrentWrittenVideoTime(long timeUs) {

                }
            });
            try {
                // Positions are milliseconds on the full video timeline. Completion arrives
                // through the listener above; an IOException thrown while starting is handled here
                // by closing the popup.
                videoUtil.genVideoUsingMuxer(mMedia.path, filePath, mLeftProgressPos, mRightProgressPos, true, true);
            } catch (IOException e) {
                e.printStackTrace();
                loadingPopup.delayDismiss(0);
            }

        });
        mBinding.btnPlay.setOnClickListener(v -> playVideoOrPause());
        // Scale-to-fit keeps the whole frame inside the view sized by initPlayer; videoPrepared
        // then sets up the trimming UI.
        mBinding.videoView.setOnPreparedListener(mp -> {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            videoPrepared();
        });
        mBinding.videoView.setOnCompletionListener(mp -> videoCompleted());
        mBinding.videoView.setOnClickListener(v -> playVideoOrPause());
    }

    LoadingPopupView loadingPopup;
    /**
     * Builds the popup on the first confirm and shows the same instance on later ones;
     * loadingPopup stays null until then.
     */
    private void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("裁剪中");
            loadingPopup.show();
        } else {
            loadingPopup.show();
        }
    }

    /**
     * Runs each time the VideoView is prepared. The seek restores the cursor start,
     * initRangeSeekBarView builds the bar only on its first call, and thumbnails for the full
     * duration are then requested. mThumbsTotalCount must be set before startShootVideoThumbs,
     * which fixes this order.
     */
    private void videoPrepared() {
        mDuration = mBinding.videoView.getDuration();
        if (getRestoreState()) {
            setRestoreState(false);
        }

        seekTo(mRedProgressBarPos);

        initRangeSeekBarView();

        startShootVideoThumbs(this, mMedia.path, mThumbsTotalCount, mDuration);
    }

    public static final long MAX_SHOOT_DURATION = 30000L;

    private void initRangeSeekBarView() {
        if (mRangeSeekBarView != null) {
            return;
        }
        mLeftProgressPos = 0;
        // A 90000 ms video gets 30 thumbnails and an initial range of 0–30000; a 20000 ms video
        // gets 10 and a range of 0–20000.
        if (mDuration <= MAX_SHOOT_DURATION) {
            mThumbsTotalCount = MAX_COUNT_RANGE;
            mRightProgressPos = mDuration;

        } else {
            mThumbsTotalCount = (int) (mDuration * 1.0f / (MAX_SHOOT_DURATION*1f) * MAX_COUNT_RANGE);
            mRightProgressPos = MAX_SHOOT_DURATION;
        }

        mVideoThumbAdapter.initRecyclerList(mThumbsTotalCount);
        mBinding.rvVideoFrames.addItemDecoration(new SpacesItemDecoration2(VideoTrimmerUtil.RECYCLER_VIEW_PADDING,
                mThumbsTotalCount));
        mRangeSeekBarView = new RangeSeekBarView(this, mLeftProgressPos, mRightProgressPos);
        mRangeSeekBarView.setSelectedMinValue(mLeftProgressPos);
        mRangeSeekBarView.setSelectedMaxValue(mRightProgressPos);
        mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);
        mRangeSeekBarView.setMinShootTime(3000);
        mRangeSeekBarView.setNotifyWhileDragging(true);
        mRangeSeekBarView.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        mBinding.seekBarLayout.addView(mRangeSeekBarView);
        // Milliseconds per thumbnail among the cells beyond the first ten: (90000 − 30000) / (30 −
        // 10) = 3000 in the example. It is 0 when nothing can scroll, which keeps scrollPos at 0.
        if (mThumbsTotalCount - MAX_COUNT_RANGE > 0) {
            mAverageMsPx = (float) (mDuration - MAX_SHOOT_DURATION) / (mThumbsTotalCount - MAX_COUNT_RANGE);
        } else {
            mAverageMsPx = 0;
        }
        // Pixels per millisecond across the initial span; for a short video that span is the whole
        // duration, so the cursor crosses mMaxWidth in that time.
        averagePxMs = (mMaxWidth * 1.0f / (mRightProgressPos - mLeftProgressPos));
    }

    /**
     * 刷新位置
     */
    private void updateVideoProgress() {
        // Polls the player by reposting itself to the handler with no delay until playback reaches
        // mRightProgressPos. It then resets the cursor start, stops the animation and pauses
        // through onVideoPause, which seeks back to the left edge.
        long currentPosition = mBinding.videoView.getCurrentPosition();
        LogUtil.i("currentPosition: " + currentPosition);
        if (currentPosition >= mRightProgressPos) {
            mRedProgressBarPos = mLeftProgressPos;
            pauseRedProgressAnimation();
            onVideoPause();
        } else {
            mAnimationHandler.post(mAnimationRunnable);
        }
    }

    private void videoCompleted() {
        // When playback ends naturally, rewinds to the selection start and shows the play button
        // again.
        seekTo(mLeftProgressPos);
        setPlayPauseViewIcon(false);
    }

    private final Runnable mAnimationRunnable = () -> updateVideoProgress();

    private final RangeSeekBarView.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBarView.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBarView bar, long minValue,
                                                long maxValue, int action, boolean isMin, RangeSeekBarView.Thumb pressedThumb) {
            LogUtil.i("-----minValue-----" + minValue);
            LogUtil.i("-----maxValue-----" + maxValue);
            // The thumb values are relative to the visible window, so scrollPos is added just as
            // in onScrolled.
            mLeftProgressPos = minValue + scrollPos;
            mRedProgressBarPos = mLeftProgressPos;
            mRightProgressPos = maxValue + scrollPos;
            LogUtil.i("-----mLeftProgressPos-----" + mLeftProgressPos);
            LogUtil.i("-----mRightProgressPos-----" + mRightProgressPos);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                // On release the preview returns to the start. While dragging it follows whichever
                // thumb is held, so the frame at either edge can be checked.
                case MotionEvent.ACTION_UP:
                    seekTo(mLeftProgressPos);
                    break;
                case MotionEvent.ACTION_MOVE:
                    seekTo(pressedThumb == RangeSeekBarView.Thumb.MIN ?
                            mLeftProgressPos : mRightProgressPos);
                    break;
                default:
                    break;
            }

            mRangeSeekBarView.setStartEndTime(mLeftProgressPos, mRightProgressPos);
        }
    };
    /**
     * 功能描述: 开始截取视频缩略图
     *
     * @param videoPath        视频路径
     * @param totalThumbsCount 所有缩略图的数量
     * @param duration         视频时长
     */
    private void startShootVideoThumbs(final Context context,
                                       final String videoPath,
                                       int totalThumbsCount,
                                       long duration) {
        // Frames are decoded in the background. Each non-null bitmap is posted to the UI thread
        // with its index so the adapter can place it, and null frames are dropped.
        VideoTrimmerUtil.shootVideoThumbInBackground(context, videoPath, totalThumbsCount, 0L, duration, (bitmap, picIndex, thumnailsCount) -> {
            if (bitmap != null) {
                UiThreadExecutor.runTask("", () -> mVideoThumbAdapter.addBitmaps(bitmap, picIndex), 0L);

            }
        });
    }

    /**
     * 功能描述: 播放或停止
     */
    private void playVideoOrPause() {
        // The current player position becomes the cursor start, so after a pause the animation
        // resumes from where playback is.
        mRedProgressBarPos = mBinding.videoView.getCurrentPosition();
        if (mBinding.videoView.isPlaying()) {
            mBinding.videoView.pause();
            pauseRedProgressAnimation();
        } else {
            mBinding.videoView.start();
            playingRedProgressAnimation();
        }
        setPlayPauseViewIcon(mBinding.videoView.isPlaying());
    }

    /**
     * 功能描述: 播放红线动画
     */
    private void playingRedProgressAnimation() {
        // Any running animation and poll are cancelled first, so two never run at once.
        pauseRedProgressAnimation();
        playingAnimation();
        mAnimationHandler.post(mAnimationRunnable);
    }
    /**
     * 功能描述:将红线动画放置在指定位置
     */
    private void playingAnimation() {
        if (mBinding.positionIcon.getVisibility() == View.GONE) {
            mBinding.positionIcon.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams params_cursor = (FrameLayout.LayoutParams) mBinding.positionIcon.getLayoutParams();
        // The cursor margin maps time to pixels inside the window: PADDING + (t − scrollPos) ×
        // averagePxMs. The duration is the remaining right − red milliseconds, so the cursor moves
        // at playback speed; red 5000 and right 15000 give a 10000 ms animation.
        mRedProgressAnimator = ValueAnimator.ofInt((int) (VideoTrimmerUtil.RECYCLER_VIEW_PADDING + (mRedProgressBarPos - scrollPos) * averagePxMs)
                , (int) (VideoTrimmerUtil.RECYCLER_VIEW_PADDING + (mRightProgressPos - scrollPos) * averagePxMs));
        mRedProgressAnimator.setDuration((mRightProgressPos - scrollPos) - ( (mRedProgressBarPos - scrollPos)));
        mRedProgressAnimator.setInterpolator(new LinearInterpolator());
        mRedProgressAnimator.addUpdateListener(animation -> {
            params_cursor.leftMargin = (int) animation.getAnimatedValue();
            mBinding.positionIcon.setLayoutParams(params_cursor);
            LogUtil.i(mRedProgressBarPos + "");
        });
        mRedProgressAnimator.start();
    }

    /**
     * 功能描述:根据播放状态设置显示图标
     *
     * @param isPlaying 是否播放
     */
    private void setPlayPauseViewIcon(boolean isPlaying) {
        mBinding.btnPlay.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
    }
    /**
     * 功能描述:暂停动画并且移除handler信息
     */
    private void pauseRedProgressAnimation() {
        mBinding.positionIcon.clearAnimation();
        // The poll is removed only while the animator is still running.
        if (mRedProgressAnimator != null && mRedProgressAnimator.isRunning()) {
            mAnimationHandler.removeCallbacks(mAnimationRunnable);
            mRedProgressAnimator.cancel();
        }
    }

    private boolean getRestoreState() {
        return isFromRestore;
    }

    public void setRestoreState(boolean fromRestore) {
        isFromRestore = fromRestore;
    }

    public void onVideoPause() {
        // Acts only during playback, rewinding to the selection start before pausing and hiding
        // the cursor.
        if (mBinding.videoView.isPlaying()) {
            seekTo(mLeftProgressPos); //复位播放位置
            mBinding.videoView.pause();
            setPlayPauseViewIcon(false);
            mBinding.positionIcon.setVisibility(View.GONE);
        }
    }
    /**
     * 跳到指定的时间位置
     *
     * @param msec 时间
     */
    private void seekTo(long msec) {
        // Cast to int because VideoView seeks by an int number of milliseconds.
        mBinding.videoView.seekTo((int) msec);
        LogUtil.i("seekTo = " + msec);
    }

    /**
     * 功能描述: 取消所有的任务并且移除handler
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued background work, pending UI-thread tasks and handler posts, so none of
        // them reach the views after destruction.
        BackgroundExecutor.cancelAll("", true);
        UiThreadExecutor.cancelAll("");
        mAnimationHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 功能描述: 暂停播放以及保存当前播放状态
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen mid-play resets playback to the selection start and hides the cursor.
        // The restore flag is then set for videoPrepared to clear.
        if (mBinding.videoView.isPlaying()) {
            seekTo(mLeftProgressPos); //复位播放位置
            mBinding.videoView.pause();
            setPlayPauseViewIcon(false);
            mBinding.positionIcon.setVisibility(View.GONE);
        }

        setRestoreState(true);
    }

    private void setBar() {
        // Hides the status bar so the editor runs full screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.black)
                .init();
    }
}
