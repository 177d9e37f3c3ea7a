/*
 * Declares the view references for the video-edit screen and the static ways to obtain them. Each
 * inflate overload funnels into inflateInternal with R.layout.activity_video_edit, using
 * DataBindingUtil's default component unless one is passed. Each bind overload looks up a binding
 * for a view already inflated from that layout. Instances are always concrete subclasses, which
 * call the protected constructor with the views pulled from the layout. Every field is final, so
 * the view set is fixed once the binding exists, and no variable setters are declared.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView adjustRv;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnBack;

    @NonNull
    public final android.widget.ImageView btnLocation;

    @NonNull
    public final android.widget.ImageView btnMatch;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnPlay;

    @NonNull
    public final android.widget.FrameLayout editorView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterRv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout placeBox;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View positionIcon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideoFrames;

    @NonNull
    public final android.widget.LinearLayout seekBarLayout;

    @NonNull
    public final android.widget.FrameLayout textWrapper;

    @NonNull
    public final android.widget.FrameLayout topBar;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvAddressTip;

    @NonNull
    public final android.widget.TextView tvAdjustTitle;

    @NonNull
    public final android.widget.TextView tvRight;

    @NonNull
    public final android.widget.FrameLayout videoFramesLayout;

    /**
     * The subclass casts the layout element to ZVideoView, so the layout must declare that class
     * or a subclass of it.
     */
    @NonNull
    public final com.branelin.kaitu.imagePicker.ui.ZVideoView videoView;

    @NonNull
    public final android.widget.FrameLayout videoViewBox;

    /**
     * _localFieldCount sets how many observable slots the base class allocates. The view arguments
     * must arrive in exactly this order, and the concrete subclass supplies them.
     */
    protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView adjustRv
        , com.google.android.material.button.MaterialButton btnBack
        , android.widget.ImageView btnLocation
        , android.widget.ImageView btnMatch
        , com.google.android.material.button.MaterialButton btnPlay
        , android.widget.FrameLayout editorView
        , androidx.recyclerview.widget.RecyclerView filterRv
        , androidx.constraintlayout.widget.ConstraintLayout placeBox
        , android.view.View positionIcon
        , androidx.recyclerview.widget.RecyclerView rvVideoFrames
        , android.widget.LinearLayout seekBarLayout
        , android.widget.FrameLayout textWrapper
        , android.widget.FrameLayout topBar
        , android.widget.TextView tvAddress
        , android.widget.TextView tvAddressTip
        , android.widget.TextView tvAdjustTitle
        , android.widget.TextView tvRight
        , android.widget.FrameLayout videoFramesLayout
        , com.branelin.kaitu.imagePicker.ui.ZVideoView videoView
        , android.widget.FrameLayout videoViewBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustRv = adjustRv;
        this.btnBack = btnBack;
        this.btnLocation = btnLocation;
        this.btnMatch = btnMatch;
        this.btnPlay = btnPlay;
        this.editorView = editorView;
        this.filterRv = filterRv;
        this.placeBox = placeBox;
        this.positionIcon = positionIcon;
        this.rvVideoFrames = rvVideoFrames;
        this.seekBarLayout = seekBarLayout;
        this.textWrapper = textWrapper;
        this.topBar = topBar;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvAdjustTitle = tvAdjustTitle;
        this.tvRight = tvRight;
        this.videoFramesLayout = videoFramesLayout;
        this.videoView = videoView;
        this.videoViewBox = videoViewBox;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a component overrides the default used by the three-argument overload.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflater does not turn the root element's layout_ attributes into
     * layout parameters.
     */
    @NonNull
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_video_edit layout, because bind does not
     * inflate anything.
     */
    public static ActivityVideoEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the lookup for this layout id yields an ActivityVideoEditBinding.
        return (ActivityVideoEditBinding)bind(component, view, R.layout.activity_video_edit);
    }

}
