// Stand-in for the XPopup library (com.lxj.xpopup): a full-window layer over a shaded background, holding
// the popup's content (getImplLayoutId(), inflated at construction). show() adds it to the activity's decor
// view, dismiss() removes it; both may be called from any thread.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    /** Options set by XPopup.Builder. */
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, autoOpenSoftInput;
    public PopupAnimation popupAnimation;

    private View implView;
    private boolean created;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (dismissOnBackPressed) dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        if (getImplLayoutId() != 0) {
            View view = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false);
            setImplView(view, (LayoutParams) view.getLayoutParams());
        }
    }

    /** Places the content; taps on it stop there instead of reaching the shaded background. */
    protected void setImplView(View view, LayoutParams params) {
        implView = view;
        view.setClickable(true);
        params.gravity = getPopupGravity();
        if (getPopupWidth() > 0) params.width = getPopupWidth();
        addView(view, params);
    }

    public View getPopupImplView() {
        return implView;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** 0 keeps the content's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        onMain(() -> {
            if (getParent() != null) return;
            Activity activity = (Activity) getContext();
            if (!created) {
                created = true;
                onCreate();
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (activity instanceof ComponentActivity) {
                ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
            }
            // Only TranslateFromTop slides the content in, over 300 ms; any other value, null
            // included, shows it with no animation, unlike XPopup, which animates every popup.
            if (popupAnimation == PopupAnimation.TranslateFromTop) {
                Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                slide.setDuration(300);
                implView.startAnimation(slide);
            }
            onShow();
        });
        return this;
    }

    /**
     * Takes the popup out of the window straight away, with no closing animation, unlike XPopup,
     * which plays the dismiss animation before removing the view.
     */
    public void dismiss() {
        onMain(() -> {
            if (getParent() == null) return;
            ((ViewGroup) getParent()).removeView(this);
            backCallback.remove();
            onDismiss();
        });
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (implView != null && max > 0 && implView.getMeasuredHeight() > max) {
            implView.measure(MeasureSpec.makeMeasureSpec(implView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    /** Window work runs on the main thread; callers also reach here from network and worker threads. */
    protected static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) work.run();
        else new Handler(Looper.getMainLooper()).post(work);
    }

    /** A white column, headed by the title when there is one, for the popups built in code. */
    protected LinearLayout newBox(CharSequence title) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        box.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) newText(box, title, 18).setTypeface(null, android.graphics.Typeface.BOLD);
        return box;
    }

    /** Adds a line of text to the box. */
    protected TextView newText(LinearLayout box, CharSequence text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(0xFF333333);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        box.addView(view);
        return view;
    }
}
