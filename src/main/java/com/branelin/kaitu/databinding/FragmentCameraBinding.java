/*
 * Holds typed references to the eleven views of the fragment_camera layout, including a CameraX
 * PreviewView and a RecordView, and offers static factories to inflate or bind that layout.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind,
 * both with R.layout.fragment_camera. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.branelin.kaitu.view.RecordView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final MaterialButton btnFlash;

  @NonNull
  public final TextView btnFlip;

  @NonNull
  public final TextView btnGpsHidden;

  /**
   * Typed as a FrameLayout, a container that holds tvRatio, rather than as a button widget.
   */
  @NonNull
  public final FrameLayout btnRatio;

  /**
   * The CameraX PreviewView in which camera frames are shown; the binding only holds the
   * reference.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * A RecordView instance taken from the layout.
   */
  @NonNull
  public final RecordView recordView;

  /**
   * The layout's root view, exposed as a field, so no separate private root reference is needed.
   */
  @NonNull
  public final ConstraintLayout rootOuter;

  /**
   * A FrameLayout that holds the preview, separate from rootOuter.
   */
  @NonNull
  public final FrameLayout rootPreview;

  @NonNull
  public final TextView timeTip;

  @NonNull
  public final TextView tvRatio;

  /**
   * The subclass supplies the views in this parameter order; views of the same type, such as the
   * several TextViews, must not be swapped.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      MaterialButton btnFlash,
      TextView btnFlip,
      TextView btnGpsHidden,
      FrameLayout btnRatio,
      PreviewView previewView,
      RecordView recordView,
      ConstraintLayout rootOuter,
      FrameLayout rootPreview,
      TextView timeTip,
      TextView tvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
    this.btnFlip = btnFlip;
    this.btnGpsHidden = btnGpsHidden;
    this.btnRatio = btnRatio;
    this.previewView = previewView;
    this.recordView = recordView;
    this.rootOuter = rootOuter;
    this.rootPreview = rootPreview;
    this.timeTip = timeTip;
    this.tvRatio = tvRatio;
  }

  /**
   * With attachToRoot true the inflated tree joins root; with false root only gives layout
   * parameters.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_camera, using the default component.
   */
  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed on R.layout.fragment_camera and its result is cast to this type.
   */
  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
