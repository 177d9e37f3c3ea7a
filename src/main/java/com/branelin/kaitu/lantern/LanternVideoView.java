/*
 * Makes a list player view that can be dragged down to dismiss. playerViewWork wraps playerView in
 * a ZoomVideoAttach and registers this view for its drag callbacks. While the video is not zoomed
 * in, onDrag scrolls the inner view, fades the helper's root background between 200 and 255 and
 * shrinks the scale. On finger up or cancel, the view either asks mHelper to exit or calls reset.
 * reset fades the background back to black and uses the Scroller, advanced in computeScroll, to
 * scroll the inner view back to the origin. playerViewWork and setLanternHelper must both run
 * before any touch arrives, because the touch code uses both of the objects they set.
 */
package com.branelin.kaitu.lantern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import com.github.chrisbanes.photoview.custom.OnViewDragListener;
import com.branelin.kaitu.exoplayer.ListPlayerView;

public class LanternVideoView extends ListPlayerView implements OnViewDragListener {

    /**
     * Duration in milliseconds, shared by the background fade and the scroll-back in reset.
     */
    private static final int RESET_ANIM_TIME = 100;
    /**
     * Set once a drag passes the slop and direction checks, so later events in the same gesture
     * skip those checks; onFingerUp clears it.
     */
    private boolean mDragging;
    /**
     * Background alpha; onDrag keeps it between 200 and 255, and a close is only possible after it
     * has dropped below 255.
     */
    private int mIntAlpha = 255;
    /**
     * True while reset's background animation runs; a new drag cannot start during that time.
     */
    private  boolean mBgAnimStart;
    private final Scroller mScroller;
    private final ViewConfiguration mViewConfiguration;
    public LanternHelper mHelper;
    public ZoomVideoAttach zoomVideoAttach;

    public LanternVideoView(Context context) {
        this(context, null);
    }

    public LanternVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanternVideoView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public LanternVideoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mScroller = new Scroller(context);
        // 获取适配的配置
        mViewConfiguration = ViewConfiguration.get(context);
    }

    @Override
    protected void playerViewWork() {
        // 将能缩放放在这
        zoomVideoAttach = new ZoomVideoAttach(playerView);
        // Until this runs, zoomVideoAttach is null, and computeScroll, touch handling and reset
        // all dereference it.
        zoomVideoAttach.setOnViewDragListener(this);
    }

    /**
     * 推进复位滚动动画
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // Returns true while the scroll-back is running; postInvalidate asks for another frame, so
        // this runs each frame until the scroll ends.
        if (mScroller.computeScrollOffset()) {
            zoomVideoAttach.mPlayerView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /*
      用户手指放开
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No break is needed; the event is always passed on to super after onFingerUp.
                onFingerUp();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onFingerUp() {
        mDragging = false;
        float videoZoom = zoomVideoAttach.getScale();
        // 放大的情况
        if (videoZoom > zoomVideoAttach.getInitScale()) {
            // 判断是否需要纠正
            boolean needRestore = Math.abs(getScrollX()) > 0 || Math.abs(getScrollY()) > 0;
            if (needRestore) {
                reset();
            }
        }
        // 小于或者等于的情况
        else {
            // 是否应该关闭图浏
            boolean needClose = mIntAlpha != 255 &&
                    zoomVideoAttach.getScale() < zoomVideoAttach.getInitScale() * 0.7;
            // For example, with an initial scale of 1.0, a scale of 0.65 and an alpha of 230 the
            // view closes; a scale of 0.8 resets instead.
            if (needClose) {
                mHelper.exit(this);
            } else {
                reset();
            }
        }

    }

    private void reset() {
        mIntAlpha = 255;
        mBgAnimStart = true;
        // The listener clears mBgAnimStart when the fade ends, so drags are accepted again.
        mHelper.doViewBgAnim(Color.BLACK, RESET_ANIM_TIME, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBgAnimStart = false;
            }
        });
        // Scrolls by the negative of the current offset, so it ends at (0,0); for example,
        // (0,-300) moves by (0,300) over 100 ms.
        mScroller.startScroll(zoomVideoAttach.mPlayerView.getScrollX(), zoomVideoAttach.mPlayerView.getScrollY(),
                -zoomVideoAttach.mPlayerView.getScrollX(), -zoomVideoAttach.mPlayerView.getScrollY(),RESET_ANIM_TIME);
        invalidate();
    }

    /**
     * 对拖动进行处理
     */
    @Override
    public boolean onDrag(float dx, float dy) {
        //是否在背景动画中
        boolean bgAnimStart = mBgAnimStart;
        //move距离
        double moveDistance = Math.sqrt(dx * dx + dy * dy);
        //是否小于最小的滑动距离
        boolean lessMinSlop = moveDistance < mViewConfiguration.getScaledTouchSlop();
        // Before a drag has begun, the event is reported as unhandled while reset is animating or
        // while the movement is still under the touch slop.
        if (!mDragging && (bgAnimStart || lessMinSlop)) {
            return false;
        }
        //只有在没有放大的时候才能滑动
        if (this.zoomVideoAttach.getScale() > this.zoomVideoAttach.getInitScale()) {
            return false;
        }
        //　是否处于横向运动，横向处理显示下一张，纵向处理关闭
        boolean horizontalMove = Math.abs(dx) > Math.abs(dy);
        // A gesture that starts mostly horizontal is refused; only a vertical start begins a
        // dismiss drag.
        if (!mDragging && horizontalMove) {
            return false;
        }
        if (!mDragging) {
            ViewParent parent = getParent();
            if (parent != null) {
                // Done only on the first accepted event, so the parent cannot take over the rest
                // of the gesture.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        mDragging = true;
        hideController();

        //原scale
        final float scale = this.zoomVideoAttach.getScale();
        // Scrolls against the finger, so a downward move (dy > 0) makes scrollY negative.
        this.zoomVideoAttach.mPlayerView.scrollBy((int) -dx, (int) -dy);
        float scrollY = this.zoomVideoAttach.mPlayerView.getScrollY();
        // For example, with scale and initial scale both 1 and dy = 10, alpha goes from 255 to 254
        // (int truncation) and targetScale becomes 0.99; dragging back above the start restores
        // the initial scale and full alpha.
        float targetScale;
        //上边界检测
        if (scrollY >= 0) {
            //恢复到阈值
            targetScale = this.zoomVideoAttach.getInitScale();
            //恢复不透明
            mIntAlpha = 255;
        } else {
            //根据距离变换透明度
            mIntAlpha -= dy * 0.03;
            //根据距离修改缩小尺寸
            targetScale = scale - 0.001F * dy;
        }
        //确保调整比例不超过设定值
        if (targetScale > this.zoomVideoAttach.getInitScale()) {
            //恢复到阈值
            targetScale = this.zoomVideoAttach.getInitScale();
        } else if (targetScale < 0) {
            //防止异常
            targetScale = 0;
        }
        //防止透明度异常
        if (mIntAlpha < 200) {
            mIntAlpha = 200;
        } else if (mIntAlpha > 255) {
            mIntAlpha = 255;
        }
        //设置背景透明度
        mHelper.root.getBackground().setAlpha(mIntAlpha);
        //上边界检测,滑动时缩小
        if (scrollY < 0) {
            // The ratio to the initial scale is applied only while it stays at 0.6 or above, so
            // shrinking stops near 60 percent.
            if (targetScale / this.zoomVideoAttach.getInitScale() >= 0.6) {
                this.zoomVideoAttach.setScale(targetScale / this.zoomVideoAttach.getInitScale());
            }
        }
        return true;
    }

    /**
     * Must be called before touches, since onDrag, onFingerUp and reset use mHelper.
     */
    void setLanternHelper(LanternHelper mHelper) {
        this.mHelper = mHelper;
    }

    /**
     * Moves the whole view; setPlayerViewTrans moves only the inner player view.
     */
    void setTranslation(float dx, float dy) {
        this.setTranslationX(dx);
        this.setTranslationY(dy);
    }

    void setViewScale(float scale) {
        this.setScaleX(scale);
        this.setScaleY(scale);
    }

    public void setPlayerViewTrans(float dx, float dy) {
        this.zoomVideoAttach.mPlayerView.setTranslationX(dx);
        this.zoomVideoAttach.mPlayerView.setTranslationY(dy);
    }

    public void setPlayerViewScale(float scale) {
        this.zoomVideoAttach.mPlayerView.setScaleX(scale);
        this.zoomVideoAttach.mPlayerView.setScaleY(scale);
    }
}
