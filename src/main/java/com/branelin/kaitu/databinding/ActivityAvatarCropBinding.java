/*
 * Holds typed references to the avatar crop layout's two text buttons and its crop view. Static
 * factories either inflate that layout or attach to a view that already exists. Every factory ends
 * in inflateInternal or the parent's bind with this layout's id, and the overloads without a
 * component pass the default component.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.branelin.kaitu.ui.my.setting.editProfile.CropImageView;

public abstract class ActivityAvatarCropBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final CropImageView ivCrop;

  /**
   * Subclasses pass in views they have already located; _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  protected ActivityAvatarCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnFinish,
      CropImageView ivCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.ivCrop = ivCrop;
  }

  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAvatarCropBinding>inflateInternal(inflater, R.layout.activity_avatar_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvatarCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAvatarCropBinding>inflateInternal(inflater, R.layout.activity_avatar_crop, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAvatarCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAvatarCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAvatarCropBinding)bind(component, view, R.layout.activity_avatar_crop);
  }
}
