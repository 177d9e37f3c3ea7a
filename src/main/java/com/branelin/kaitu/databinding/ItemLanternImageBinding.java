/*
 * Holds the ProgressBar and the LanternImageView of the item_lantern_image layout and offers
 * static factories that inflate or bind that layout. The constructor stores loading before
 * photoView, and the subclass must pass them in that order. Each overload resolves to
 * inflateInternal or the base bind with R.layout.item_lantern_image, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.branelin.kaitu.lantern.LanternImageView;

public abstract class ItemLanternImageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  /**
   * Typed as the app's own LanternImageView, so the layout's photo_view must be of that class for
   * the subclass cast to succeed.
   */
  @NonNull
  public final LanternImageView photoView;

  protected ItemLanternImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading,
      LanternImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.photoView = photoView;
  }

  @NonNull
  public static ItemLanternImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanternImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanternImageBinding>inflateInternal(inflater, R.layout.item_lantern_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanternImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanternImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller attaches the returned root itself.
    return ViewDataBinding.<ItemLanternImageBinding>inflateInternal(inflater, R.layout.item_lantern_image, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static ItemLanternImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanternImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanternImageBinding)bind(component, view, R.layout.item_lantern_image);
  }
}
