/*
 * Runs the exit of the media preview for an image page or a video page. With animation off, it
 * simply dismisses the fragment. With animation on, it moves the current pan offset into
 * translation and starts a ChangeTransform on the view's parent. It then sets a scale and
 * translation that map the view onto its source thumbnail, and the fragment is dismissed when the
 * transition ends. The target rectangle comes from a thumbnail view when one is found, otherwise
 * from config.fromRect, otherwise from a centered square a quarter of the view's width.
 * LanternFragment owns the ShareData and root view used here and keeps mPosition current through
 * setPosition.
 */
package com.branelin.kaitu.lantern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.exoplayer2.ui.PlayerView;
import com.branelin.kaitu.model.Media;

public class LanternHelper {

    private final LanternFragment mFragment;

    private final ShareData mShareData;

    /**
     * Index of the page shown; it selects both the Media whose aspect ratio is used and the
     * thumbnail to return to.
     */
    private int mPosition;

    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    public LanternHelper(LanternFragment fragment, int position) {
        mFragment = fragment;
        mShareData = fragment.mShareData;
        mPosition = position;
        // The fragment's binding must already be inflated, since root is taken from it here.
        root = fragment.mBinding.root;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    final FrameLayout root;

    /**
     * Returns true in both branches.
     */
    public boolean exit(LanternImageView view) {
        if (mShareData.config.isAnim) {
            dismissAni(view);
        } else {
            mFragment.dismiss();
        }
        return true;
    }

    private void dismissAni(LanternImageView view) {
        // The scroll offset is moved into translation and then scrolled back to zero, so the image
        // does not jump. ChangeTransform can only animate the translation and scale from here.
        view.setTranslation(-view.getScrollX(), -view.getScrollY());
        view.setViewScale(view.getScale());

        view.scrollBy(-view.getScrollX(), -view.getScrollY());
        ChangeTransform changeTransform = new ChangeTransform();
        changeTransform.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                // At the start the background becomes fully transparent and the overlays are
                // hidden, so only the shrinking media remains over the content behind.
                root.getBackground().setAlpha(0);
                mFragment.setOthersHide();
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                mFragment.dismiss();
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
        changeTransform.setInterpolator(new AccelerateDecelerateInterpolator());
        // beginDelayedTransition records the current state, so every scale and translation set
        // below is animated.
        TransitionManager.beginDelayedTransition((ViewGroup) view.getParent(), changeTransform);
        View thumbnailView = getThumbnailView(mShareData);

        int w = 0;
        int h = 0;
        int startTranX = 0;
        int startTranY = 0;

        Media media = mShareData.config.medias.get(mPosition);
        if (thumbnailView != null) {
            Rect rect = new Rect();
            thumbnailView.getGlobalVisibleRect(rect);

            w = thumbnailView.getMeasuredWidth();
            h = thumbnailView.getMeasuredHeight();

            // Landscape media is widened to the thumbnail height times the media aspect and
            // centered on the thumbnail, which may crop it. Example: a 200x200 thumbnail centered
            // at (300,500) with 1600x900 media gives w = 355, startTranX = 300 - 177 = 123 and
            // startTranY = 400. Otherwise the thumbnail's own size and top-left corner are used.
            boolean isH = media.width > media.height;
            if (isH) {
                h = thumbnailView.getMeasuredHeight();
                w = h * media.width / media.height;
                startTranX = rect.centerX() - w / 2;
                startTranY = rect.centerY() - h / 2;
            } else {
                startTranX = rect.left;
                startTranY = rect.top;
            }
        } else {
            if (mShareData.config.fromRect != null) {
                w = mShareData.config.fromRect.width();
                h = mShareData.config.fromRect.height();
                startTranX = mShareData.config.fromRect.left;
                startTranY = mShareData.config.fromRect.top;
            } else {
                // Falls back to a square a quarter of the view's width, centered in the view.
                w = view.getMeasuredWidth() / 4;
                h = view.getMeasuredWidth() / 4;
                startTranX = (view.getMeasuredWidth() - w) / 2;
                startTranY = (view.getMeasuredHeight() - w) / 2;
            }
        }

        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        // Multiplies the current scale by the target-to-visible width ratio. Example: a visible
        // width of 1080, w = 270 and a scale of 1 give 0.25.
        view.setViewScale(view.getScaleX() * w / rect.width());

        float parentWidthHalf = root.getMeasuredWidth() * 0.5f;
        float parentHeightHalf = root.getMeasuredHeight() * 0.5f;
        float tarWidthHalf = w * 0.5f;
        float tarHeightHalf = h * 0.5f;

        int left = mShareData.config.rootViewRect != null ? mShareData.config.rootViewRect.left : 0;
        int top = mShareData.config.rootViewRect != null ? mShareData.config.rootViewRect.top : 0;

        // Same center mapping as LanternFragment.setPagerAniStartUI: target top-left minus the
        // root origin, minus half the parent, plus half the target.
        view.setTranslation(startTranX - left - parentWidthHalf + tarWidthHalf, startTranY - top - parentHeightHalf + tarHeightHalf);
    }

    public boolean exit(LanternVideoView view) {
        if (mShareData.config.isAnim) {
            dismissAni(view);
        } else {
            mFragment.dismiss();
        }
        return true;
    }

    private void dismissAni(LanternVideoView view) {
        // For video, the player view's scroll is turned into translation, and the current zoom is
        // expressed relative to the initial zoom before the transition starts.
        PlayerView mPlayerView = view.zoomVideoAttach.mPlayerView;

        view.setPlayerViewTrans(-mPlayerView.getScrollX(), -mPlayerView.getScrollY());
        view.zoomVideoAttach.mPlayerView.scrollBy(-mPlayerView.getScrollX(), -mPlayerView.getScrollY());
        view.setPlayerViewScale(view.zoomVideoAttach.getScale() / view.zoomVideoAttach.getInitScale());

        ChangeTransform changeTransform = new ChangeTransform();
        changeTransform.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                root.getBackground().setAlpha(0);
                mFragment.setOthersHide();
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                mFragment.dismiss();
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
        changeTransform.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition((ViewGroup) view.getParent(), changeTransform);
        View thumbnailView = getThumbnailView(mShareData);

        int w = 0;
        int h = 0;
        int startTranX = 0;
        int startTranY = 0;

        Media media = mShareData.config.medias.get(mPosition);
        if (thumbnailView != null) {
            Rect rect = new Rect();
            thumbnailView.getGlobalVisibleRect(rect);

            w = thumbnailView.getMeasuredWidth();
            h = thumbnailView.getMeasuredHeight();

            boolean isH = media.width > media.height;
            if (isH) {
                h = thumbnailView.getMeasuredHeight();
                w = h * media.width / media.height;
                startTranX = rect.centerX() - w / 2;
                startTranY = rect.centerY() - h / 2;
            } else {
                startTranX = rect.left;
                startTranY = rect.top;
            }
        } else {
            if (mShareData.config.fromRect != null) {
                w = mShareData.config.fromRect.width();
                h = mShareData.config.fromRect.height();
                startTranX = mShareData.config.fromRect.left;
                startTranY = mShareData.config.fromRect.top;
            } else {
                w = view.getMeasuredWidth() / 4;
                h = view.getMeasuredWidth() / 4;
                startTranX = (view.getMeasuredWidth() - w) / 2;
                startTranY = (view.getMeasuredHeight() - w) / 2;
            }
        }

        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        // Unlike the image path, this scale is the plain ratio of target width to visible width,
        // not multiplied by the current scale.
        view.setPlayerViewScale((w * 1f) / rect.width());

        float parentWidthHalf = root.getMeasuredWidth() * 0.5f;
        float parentHeightHalf = root.getMeasuredHeight() * 0.5f;
        float tarWidthHalf = w * 0.5f;
        float tarHeightHalf = h * 0.5f;

        int left = mShareData.config.rootViewRect != null ? mShareData.config.rootViewRect.left : 0;
        int top = mShareData.config.rootViewRect != null ? mShareData.config.rootViewRect.top : 0;

        view.setPlayerViewTrans(startTranX - left - parentWidthHalf + tarWidthHalf, startTranY - top - parentHeightHalf + tarHeightHalf);
    }

    void doViewBgAnim(int endColor, long duration, AnimatorListenerAdapter listener) {
        getViewBgAnim(endColor, duration, listener).start();
    }

    Animator getViewBgAnim(int endColor, long duration, AnimatorListenerAdapter listener) {
        // The start color is captured when the animator is built, not when it starts. The root
        // background must be a ColorDrawable for this cast.
        int startColor = ((ColorDrawable) root.getBackground()).getColor();

        ValueAnimator viewBg = ValueAnimator.ofFloat(0, 1);
        viewBg.addUpdateListener(animation -> root.setBackgroundColor((int) ARGB_EVALUATOR.evaluate(animation.getAnimatedFraction(), startColor, endColor)));
        viewBg.setDuration(duration);
        viewBg.setInterpolator(INTERPOLATOR);
        if (listener != null) {
            viewBg.addListener(listener);
        }
        return viewBg;
    }

    /**
     * Tries the current page first and falls back to defaultShowPosition only when that is a
     * different page; null sends the caller to fromRect or the centered square.
     */
    View getThumbnailView(ShareData mShareData) {
        View thumbnailViewNotDefault = getThumbnailViewNotDefault(mShareData, mPosition);
        if (thumbnailViewNotDefault == null && mPosition != mShareData.config.defaultShowPosition) {
            return getThumbnailViewNotDefault(mShareData, mShareData.config.defaultShowPosition);
        }
        return thumbnailViewNotDefault;
    }

    private View getThumbnailViewNotDefault(ShareData mShareData, int position) {
        // A fixed thumbnailView in ShareData wins for every position, ahead of findThumbnailView.
        if (mShareData.thumbnailView != null) {
            return mShareData.thumbnailView;
        }
        if (mShareData.findThumbnailView != null) {
            return mShareData.findThumbnailView.findView(position);
        }
        return null;
    }
}
