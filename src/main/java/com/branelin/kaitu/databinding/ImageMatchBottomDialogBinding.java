/*
 * Declares the binding type for the image_match_bottom_dialog layout, holding a finish button, two
 * ImageViews, a RecyclerView and a title TextView as final public fields. A subclass resolves
 * those views and hands them to the constructor. Callers get an instance from an inflate overload,
 * which delegates to ViewDataBinding.inflateInternal with that layout id, or from bind on a view
 * already inflated from it. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.kaitu.R;
import com.google.android.material.button.MaterialButton;

public abstract class ImageMatchBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final ImageView ivCheckImage;

  @NonNull
  public final ImageView ivOriginImage;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both ImageView parameters share a type, so swapping ivCheckImage and ivOriginImage at a call
   * site compiles but stores the wrong views.
   */
  protected ImageMatchBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFinish,
      ImageView ivCheckImage,
      ImageView ivOriginImage,
      RecyclerView mRecyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.ivCheckImage = ivCheckImage;
    this.ivOriginImage = ivOriginImage;
    this.mRecyclerView = mRecyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ImageMatchBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageMatchBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; the returned binding is the same either
    // way.
    return ViewDataBinding.<ImageMatchBottomDialogBinding>inflateInternal(inflater, R.layout.image_match_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImageMatchBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageMatchBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageMatchBottomDialogBinding>inflateInternal(inflater, R.layout.image_match_bottom_dialog, null, false, component);
  }

  public static ImageMatchBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for supplying an explicit binding component.
   */
  @Deprecated
  public static ImageMatchBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageMatchBottomDialogBinding)bind(component, view, R.layout.image_match_bottom_dialog);
  }
}
