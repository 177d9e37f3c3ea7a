/*
 * A full-screen dialog that pages through the configured media in a ViewPager2 and shows a dot or
 * text position indicator. Its enter animation grows the pager from a source rectangle while the
 * background fades to black. show() copies the Config into the shared ShareData and adds the
 * dialog. Once the first layout has measured the views, onGlobalLayout jumps to the configured
 * page and starts the enter animation. A page-change callback keeps mCurrentPagerIndex, the
 * LanternHelper position and the indicators in step, and a Pager2PlayDetector, fed by the
 * adapter's attach and detach hooks, follows resume, pause and destroy.
 */
package com.branelin.kaitu.lantern;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Lifecycle;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.LanternFragmentBinding;
import com.branelin.kaitu.exoplayer.PageListPlayManager;
import com.branelin.kaitu.exoplayer.Pager2PlayDetector;
import com.branelin.kaitu.lantern.interfaces.IFindThumbnailView;
import com.branelin.kaitu.utils.PixUtil;
import com.branelin.kaitu.utils.SpannableString;

/**
 * Implements OnGlobalLayoutListener so the enter animation can read measured sizes, which are
 * still zero in onViewCreated.
 */
public class LanternFragment extends DialogFragment implements ViewTreeObserver.OnGlobalLayoutListener {

    public LanternFragmentBinding mBinding;

    LanternHelper mLanternHelper;

    /**
     * Created in the constructor so show() can fill it before any view exists; LanternHelper and
     * the adapter read this same instance.
     */
    ShareData mShareData;

    /**
     * Starts at 0; onPageSelected updates it. The dot offset and the text indicator are both
     * computed from it.
     */
    private int mCurrentPagerIndex = 0;

    public LanternFragment() {
        // Set in the constructor so the style applies before the dialog is built;
        // onActivityCreated then makes the window background transparent.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
        mShareData = new ShareData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.lantern_fragment, container, false);
        // onGlobalLayout removes this listener after its first call, so the jump to the start page
        // and the enter animation run once.
        mBinding.root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setListener();
        return mBinding.root;
    }

    private void setListener() {
        mBinding.btnDetail.setOnClickListener(view -> {

        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // initViewData must come first because prepareViewPager hands mLanternHelper to the
        // adapter.
        initViewData();

        prepareIndicator();

        prepareViewPager();
    }

    private void prepareIndicator() {
        int mediaSize = mShareData.config.medias == null ? 0 : mShareData.config.medias.size();
        // Dots are used only for 2..maxIndicatorDot items with IndicatorType.DOT. Otherwise the
        // text indicator is shown when there are at least 2 items, and a single item gets no
        // indicator.
        if (mediaSize < 2 || mediaSize > mShareData.config.maxIndicatorDot || mShareData.config.indicatorType != IndicatorType.DOT) {
            if (mediaSize > 1) {
                mBinding.tvTextIndicatorPhotoPreview.setVisibility(View.VISIBLE);

                updateTextIndicator();
            }
            return;
        }

        // Clears earlier dots so a repeated call does not stack a second row.
        mBinding.llDotIndicatorPhotoPreview.removeAllViews();

        // A value of -1 keeps the selected dot's drawable from the layout untinted.
        if (mShareData.config.selectIndicatorColor != -1) {
            Drawable drawable = mBinding.ivSelectDotPhotoPreview.getDrawable();
            GradientDrawable selectedDot;
            if (drawable instanceof GradientDrawable) {
                selectedDot = (GradientDrawable) drawable;
            } else {
                selectedDot = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.selected_dot);
            }

            selectedDot.setColorFilter(mShareData.config.selectIndicatorColor, PorterDuff.Mode.SRC_OVER);
            mBinding.ivSelectDotPhotoPreview.setImageDrawable(selectedDot);
        }

        // All dots share this one params object, and its rightMargin is reused for the selected
        // dot's offset below.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = PixUtil.dp2px(12);

        for (int i = 0; i < mediaSize; i++) {
            AppCompatImageView imageView = new AppCompatImageView(getContext());
            GradientDrawable noSelectedDot = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.no_selected_dot);
            // Normal dots are tinted only when normalIndicatorColor is not 0xFFAAAAAA.
            if (mShareData.config.normalIndicatorColor != 0xFFAAAAAA) {
                noSelectedDot.setColorFilter(mShareData.config.normalIndicatorColor, PorterDuff.Mode.SRC_OVER);
            }
            imageView.setImageDrawable(noSelectedDot);
            imageView.setLayoutParams(layoutParams);
            mBinding.llDotIndicatorPhotoPreview.addView(imageView);
        }

        // Posted so it runs after the new dots are laid out; before that, child0.getX() and
        // getWidth() would still be 0. The overlay is aligned with the first dot, then shifted by
        // one step of dot width plus margin per index. Example: a margin of 36 px, a dot width of
        // 24 px and index 2 give 2*36 + 2*24 = 120 px.
        mBinding.llDotIndicatorPhotoPreview.post(() -> {
            View child0 = mBinding.llDotIndicatorPhotoPreview.getChildAt(0);
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mBinding.ivSelectDotPhotoPreview.getLayoutParams();
            frameLayoutParams.leftMargin = (int) child0.getX();
            mBinding.ivSelectDotPhotoPreview.setLayoutParams(frameLayoutParams);

            //设置X方向上的偏移量，移动
            float offset = layoutParams.rightMargin * mCurrentPagerIndex + child0.getWidth() * mCurrentPagerIndex;
            mBinding.ivSelectDotPhotoPreview.setTranslationX(offset);

            mBinding.ivSelectDotPhotoPreview.setVisibility(View.VISIBLE);
        });

        mBinding.llDotIndicatorPhotoPreview.setVisibility(View.VISIBLE);
    }

    /**
     * Builds "n / total", with the 1-based page number in the selected color and the rest in the
     * normal color. Example: index 0 of 5 media gives "1 / 5".
     */
    private void updateTextIndicator() {
        int mediaSize = mShareData.config.medias == null ? 0 : mShareData.config.medias.size();
        SpannableString.Builder
                .appendMode()
                .addSpan(String.valueOf(mCurrentPagerIndex + 1))
                .color(mShareData.config.selectIndicatorColor)
                .addSpan(" / " + mediaSize)
                .color(mShareData.config.normalIndicatorColor)
                .apply(mBinding.tvTextIndicatorPhotoPreview);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window lets the root's own background color, animated from transparent to
        // black, decide what shows behind the pager.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initViewData() {
        // LanternHelper reads mBinding.root in its constructor, so this call must come after
        // onCreateView.
        mLanternHelper = new LanternHelper(this, mCurrentPagerIndex);
        mBinding.botCustomView.setVisibility(mShareData.config.showCustom ? View.VISIBLE : View.GONE);
    }

    private void prepareViewPager() {
        // Video holders register their player view with pager2PlayDetector while attached. Attach
        // callbacks arrive during layout, after this method has assigned the detector at its end.
        LanternAdapter adapter = new LanternAdapter(mLanternHelper, mShareData, requireContext()) {
            @Override
            public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                if (holder.isVideoItem()) {
                    pager2PlayDetector.addTarget(holder.getListPlayerView());
                }
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                if (holder.isVideoItem()) {
                    pager2PlayDetector.removeTarget(holder.getListPlayerView());
                }
            }
        };

        mBinding.viewPager2.setAdapter(adapter);
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (mBinding.llDotIndicatorPhotoPreview.getVisibility() == View.VISIBLE) {
                    // The dot overlay is visible only when at least 2 dots exist, so child 1 is
                    // present. Distance is the dot pitch, and the overlay follows the scroll
                    // continuously. Example: a distance of 60 px, position 1 and offset 0.5 give
                    // 90 px.
                    float distance = mBinding.llDotIndicatorPhotoPreview.getChildAt(1).getX() - mBinding.llDotIndicatorPhotoPreview.getChildAt(0).getX();

                    //设置X方向上的偏移量，移动
                    mBinding.ivSelectDotPhotoPreview.setTranslationX(position * distance + positionOffset * distance);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The index goes to LanternHelper so that an exit animates toward the thumbnail of
                // the page now shown.
                mCurrentPagerIndex = position;
                mLanternHelper.setPosition(mCurrentPagerIndex);

                if (mBinding.tvTextIndicatorPhotoPreview.getVisibility() == View.VISIBLE) {
                    updateTextIndicator();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        pager2PlayDetector = new Pager2PlayDetector(getViewLifecycleOwner(), mBinding.viewPager2);
    }

    /**
     * Must be called before the view is created, because onViewCreated and onGlobalLayout read the
     * config filled here. findThumbnailView supplies the exit animation targets.
     */
    public void show(Context context, FragmentManager manager, Config config, IFindThumbnailView findThumbnailView) {
        mShareData.applyConfig(config);
        mShareData.findThumbnailView = findThumbnailView;
        showInner(context, manager);
    }

    static final String FRAGMENT_TAG = "PhotoPreview:59bd2d0f-8474-451d-9bee-3cca00182b31";

    private boolean mAdd;

    /**
     * Clears a stale attachment before adding again. mAdd is set before showNow, so a second call
     * made before onDismiss sees this instance as added.
     */
    private void showInner(Context context, FragmentManager manager) {

        if (isStateSaved()) {
            dismissAllowingStateLoss();
        } else if (isAdded() || mAdd) {
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                //之前添加到 fragment manager 的 fragment 已经被销毁
                dismissAllowingStateLoss();
            }
        }
        mAdd = true;
        // showNow commits synchronously, so the fragment is added by the time this returns.
        showNow(manager, FRAGMENT_TAG);
    }

    @Override
    public void onGlobalLayout() {
        // Without smooth scroll, the start page appears at once instead of paging through earlier
        // items.
        mBinding.viewPager2.setCurrentItem(mShareData.config.position, false);
        if (mShareData.config.fromRect != null) {
            // The pager is first shrunk onto fromRect, then animated back to full size. Without
            // fromRect, the background turns black with no animation.
            setPagerAniStartUI();
            setPagerAni();
        } else {
            mBinding.root.setBackgroundColor(Color.BLACK);
        }
        mBinding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private void setPagerAni() {
        // The 10 ms delay lets the shrunk starting state reach the screen before ChangeTransform
        // records it; the reset to identity scale and translation after beginDelayedTransition is
        // what gets animated.
        mBinding.viewPager2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShareData.config.isAnim) {
                    ChangeTransform changeTransform = new ChangeTransform();
                    changeTransform.setDuration(mShareData.config.animDuration);
                    changeTransform.setInterpolator(new FastOutSlowInInterpolator());
                    TransitionManager.beginDelayedTransition(mBinding.root, changeTransform);
                }
                mBinding.viewPager2.setTranslationX(0);
                mBinding.viewPager2.setTranslationY(0);
                mBinding.viewPager2.setScaleX(1);
                mBinding.viewPager2.setScaleY(1);

                if (mShareData.config.isAnim) {
                    // setPagerAniStartUI set the background through setBackgroundColor, which
                    // leaves a ColorDrawable, so this cast holds. The fade runs from transparent
                    // to black over the same duration as the transform.
                    int startColor = ((ColorDrawable) mBinding.root.getBackground()).getColor();
                    ValueAnimator viewBg = ValueAnimator.ofFloat(0, 1);
                    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                    viewBg.addUpdateListener(animation -> mBinding.root.setBackgroundColor((int) argbEvaluator.evaluate(animation.getAnimatedFraction(), startColor, Color.BLACK)));
                    viewBg.setDuration(mShareData.config.animDuration);
                    viewBg.setInterpolator(new LinearInterpolator());
                    viewBg.start();
                } else {
                    mBinding.root.setBackgroundColor(Color.BLACK);
                }
            }
        }, 10);
    }

    /**
     * Scaling is about the view's center, so the translation moves that center onto the
     * rectangle's center. Example: a 1080x1920 pager, a 270x270 rectangle at (100,300) and no
     * rootViewRect give a scale of 0.25, transX = 100 - 540 + 135 = -305 and transY = 300 - 960 +
     * 135 = -525. The center moves from (540,960) to (235,435), the center of the rectangle.
     */
    private void setPagerAniStartUI() {
        mBinding.root.setBackgroundColor(Color.TRANSPARENT);
        float scaleX = (float) mShareData.config.fromRect.width() / mBinding.viewPager2.getMeasuredWidth();
        mBinding.viewPager2.setScaleX(scaleX);
        // The width ratio is used on both axes to keep the pager's aspect ratio.
        mBinding.viewPager2.setScaleY(scaleX);

        float childWidthHalf = mBinding.viewPager2.getMeasuredWidth() * 0.5f;
        float childHeightHalf = mBinding.viewPager2.getMeasuredHeight() * 0.5f;

        float startScaledWidthHalf;
        float startScaledHeightHalf;

        float startTranX;
        float startTranY;

        if (mShareData.config.fromRect != null) {
            startTranY = mShareData.config.fromRect.top;
            startTranX = mShareData.config.fromRect.left;

            // Subtracting the root's origin turns the rectangle into coordinates relative to the
            // root.
            if (mShareData.config.rootViewRect != null) {
                startTranY -= mShareData.config.rootViewRect.top;
                startTranX -= mShareData.config.rootViewRect.left;
            }

            startScaledWidthHalf = mShareData.config.fromRect.width() * 0.5f;
            startScaledHeightHalf = mShareData.config.fromRect.height() * 0.5f;
        } else {
            float itemWidth = mBinding.viewPager2.getMeasuredWidth() / 4f;
            float itemHeight = mBinding.viewPager2.getMeasuredHeight() / 4f;
            startTranX = (mBinding.viewPager2.getMeasuredWidth() - itemWidth) / 2;
            startTranY = (mBinding.viewPager2.getMeasuredHeight() - itemHeight) / 2;

            startScaledWidthHalf = itemWidth;
            startScaledHeightHalf = itemHeight;
        }

        float transX = startTranX + -childWidthHalf + startScaledWidthHalf;
        float transY = startTranY + -childHeightHalf + startScaledHeightHalf;
        mBinding.viewPager2.setTranslationX(transX);
        mBinding.viewPager2.setTranslationY(transY);
    }

    private Pager2PlayDetector pager2PlayDetector;

    @Override
    public void onPause() {
        super.onPause();
        // The detector gets the fragment's pause and resume, so video playback follows the
        // dialog's visibility.
        pager2PlayDetector.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        pager2PlayDetector.onResume();
    }

    @Override
    public void onDestroy() {
        // Playback is paused before PageListPlayManager.release runs and before the fragment is
        // destroyed.
        pager2PlayDetector.onPause();
        PageListPlayManager.release("test");
        super.onDestroy();
    }

    /**
     * Called by LanternHelper when an exit transition starts, so only the shrinking media stays
     * visible.
     */
    public void setOthersHide() {
        mBinding.botCustomView.setVisibility(View.GONE);
        mBinding.tvTextIndicatorPhotoPreview.setVisibility(View.GONE);
        mBinding.ivSelectDotPhotoPreview.setVisibility(View.GONE);
        mBinding.llDotIndicatorPhotoPreview.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the shared data, and clearing mAdd lets a later showInner treat this instance
        // as not added.
        mShareData.release();
        mAdd = false;
    }
}
