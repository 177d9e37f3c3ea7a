/*
 * A FrameLayout that shows one video's cover, loading spinner and play button, and plays the video
 * by borrowing the PlayerView, PlayerControlView and SimpleExoPlayer of the PageListPlay that
 * PageListPlayManager returns for its category. bindData must run first: it stores the category,
 * URL and size, sizes the cover and loads it with Glide. onActive moves the shared views into this
 * layout, starts or reuses the URL and registers listeners; inActive pauses and unregisters.
 * onPlayerStateChanged derives isPlaying and toggles the overlays.
 */
package com.branelin.kaitu.exoplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.branelin.kaitu.R;
import com.branelin.kaitu.utils.PixUtil;

/**
 * 负责播放的就是这个类。
 */
public class ListPlayerView extends FrameLayout implements IPlayTarget, PlayerControlView.VisibilityListener, Player.EventListener {

    public ImageView cover;
    public ProgressBar loading;
    protected ImageView playBtn;
    public ImageView blur;
    protected int mWidthPx;
    protected int mHeightPx;
    protected String mVideoUrl;
    protected String mCategory;
    /**
     * Set only by onPlayerStateChanged and cleared on detach; the play button uses it to choose
     * between onActive and inActive.
     */
    protected boolean isPlaying;
    protected PlayerView playerView;

    public ListPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public ListPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ListPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, true);
        setUp();
    }

    private void setUp() {
        loading = findViewById(R.id.loading);
        cover = findViewById(R.id.cover);
        blur = findViewById(R.id.blur_background);
        playBtn = findViewById(R.id.play_btn);
        // Tapping toggles playback based on the last state the player reported to this view.
        playBtn.setOnClickListener(view -> {
            if (isPlaying()) {
                inActive();
            } else {
                onActive();
            }
        });
        setTransitionName("listPlayerView");
    }

    public void bindData(String category, int widthPixels, int heightPixels, String coverUrl, String videoUrl) {
        this.mCategory = category;
        this.mVideoUrl = videoUrl;
        this.mWidthPx = widthPixels;
        this.mHeightPx = heightPixels;
        setSize();
        // Both callbacks return false, so Glide still sets the drawable on the cover itself; on
        // failure the spinner stays visible and this listener does not reveal the play button.
        Glide.with(cover)
                .load(coverUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loading.setVisibility(GONE);
                        playBtn.setVisibility(VISIBLE);
                        return false;
                    }
                })
                .into(cover);

    }

    /**
     * 设置封面的尺寸
     */
    private void setSize() {
        int maxWidth = PixUtil.getScreenWidth();

        //计算出来的缩放后的宽高
        int realWidth;
        int realHeight;

        realWidth = maxWidth;
        // Multiplying before dividing keeps precision in integer math: a 1920x1080 video on a 1080
        // px wide screen gives 1080 * 1080 / 1920 = 607 (607.5 truncated). A zero mWidthPx throws
        // ArithmeticException.
        realHeight = realWidth * mHeightPx / mWidthPx;
        FrameLayout.LayoutParams layoutParams = (LayoutParams) cover.getLayoutParams();
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        cover.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams playBtnlayoutParams = (LayoutParams) playBtn.getLayoutParams();
        playBtn.setLayoutParams(playBtnlayoutParams);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //显示控制条,但是也要冒泡自己的还要去处理事件逻辑
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            showController();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showController() {
        PageListPlay play = PageListPlayManager.get(mCategory);
        play.controlView.show();
    }


    /**
     * 隐藏控制条,因为显示控制条会有一些副作用,所以这里直接反过来操作就行.
     */
    public void hideController() {
        // Hides this view's overlays as well as the shared control view of its category.
        loading.setVisibility(GONE);
        cover.setVisibility(GONE);
        playBtn.setVisibility(GONE);
        PageListPlay play = PageListPlayManager.get(mCategory);
        play.controlView.hide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets only this view's flag and overlays to the idle look; the shared player is not
        // paused here.
        isPlaying = false;
        loading.setVisibility(GONE);
        cover.setVisibility(VISIBLE);
        playBtn.setVisibility(VISIBLE);
    }

    @Override
    public void onActive() {
        PageListPlay play = PageListPlayManager.get(mCategory);
        this.playerView = play.playerView;
        PlayerControlView controlView = play.controlView;
        SimpleExoPlayer exoPlayer = play.exoPlayer;
        if (playerView == null) {
            return;
        }
        // 子类可在此对playerView做额外处理
        playerViewWork();
        play.switchPlayerView(playerView, true);
        //给playerView准备好容器,若它还挂在别的播放控件上,先取下并让那个控件失活
        ViewParent parent = playerView.getParent();
        // If the player view already sits in this layout, it is not moved again. Otherwise it is
        // taken from its previous host, which must be a ListPlayerView and is deactivated so it
        // pauses, drops its listeners and shows its cover.
        if (parent != this) {
            if (parent != null) {
                ViewGroup grandpa = (ViewGroup) parent;
                grandpa.removeView(playerView);
                ListPlayerView previousTarget = (ListPlayerView) parent;
                previousTarget.inActive();
            }
            ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Index 1 places the player view directly above the child at index 0 and beneath any
            // later children in drawing order.
            this.addView(playerView, 1, layoutParams);
        }
        //因为不管是添加ControlView.还是Player.EventListener.都是针对ExoPlayer来说的,所以局部变量,每次都从管理器中获取.
        ViewParent parentChild = controlView.getParent();
        if (parentChild != this) {
            if (parentChild != null) {
                ViewGroup parentViewGroup = (ViewGroup) parentChild;
                parentViewGroup.removeView(controlView);
            }
            // The control view spans the full width and sits at the bottom, drawn above the player
            // view since it is appended last.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            this.addView(controlView, params);
        }

        // For the URL already loaded there is no re-prepare; the overlays are refreshed as if
        // ready, though isPlaying still needs a nonzero buffered position. A new URL is set,
        // prepared, looped and recorded in playUrl, so the next activation with it takes the reuse
        // path.
        if (TextUtils.equals(play.playUrl, mVideoUrl)) {
            onPlayerStateChanged(true, Player.STATE_READY);
        } else {
            MediaItem mediaItem = MediaItem.fromUri(mVideoUrl);
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            exoPlayer.play();
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            play.playUrl = mVideoUrl;
        }

        controlView.show();
        // Listeners are added on every activation and removed only in inActive.
        controlView.addVisibilityListener(this);
        exoPlayer.addListener(this);
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void inActive() {
        PageListPlay play = PageListPlayManager.get(mCategory);
        // Nothing is done when the category's player or control view is absent.
        if (play.controlView == null || play.exoPlayer == null) {
            return;
        }
        play.exoPlayer.setPlayWhenReady(false);
        play.controlView.removeVisibilityListener(this);
        play.exoPlayer.removeListener(this);
        cover.setVisibility(VISIBLE);
        playBtn.setVisibility(VISIBLE);
    }


    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    /**
     * Hook for subclasses, called in onActive after the player view is fetched and before it is
     * switched or attached; it does nothing here.
     */
    protected void playerViewWork() {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        //准备好,并且缓存了一些数据才会被播放
        PageListPlay play = PageListPlayManager.get(mCategory);
        SimpleExoPlayer exoPlayer = play.exoPlayer;
        // Playback counts only when the player is ready, something is buffered and play-when-ready
        // is set; for example, STATE_READY with buffered position 0 keeps the cover and spinner
        // and leaves the play button visible.
        if (playbackState == Player.STATE_READY && exoPlayer.getBufferedPosition() != 0 && playWhenReady) {
            cover.setVisibility(GONE);
            loading.setVisibility(GONE);
        }
        isPlaying = playbackState == Player.STATE_READY
                && exoPlayer.getBufferedPosition() != 0
                && playWhenReady;
        playBtn.setVisibility(isPlaying ? GONE : VISIBLE);
    }

    @Override
    public ViewGroup getOwner() {
        return this;
    }
}
