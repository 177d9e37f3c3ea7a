/*
 * Holds the single cover ImageView of the item_follow_store_grid layout and offers static
 * factories that inflate or bind that layout. Each overload resolves to inflateInternal or the
 * base bind with R.layout.item_follow_store_grid, and DataBindingUtil.getDefaultComponent() fills
 * in when no component is given.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ItemFollowStoreGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  protected ItemFollowStoreGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    // The base constructor receives the root and the count of observable fields before the cover
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemFollowStoreGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowStoreGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowStoreGridBinding>inflateInternal(inflater, R.layout.item_follow_store_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowStoreGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowStoreGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowStoreGridBinding>inflateInternal(inflater, R.layout.item_follow_store_grid, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component.
   */
  public static ItemFollowStoreGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowStoreGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowStoreGridBinding)bind(component, view, R.layout.item_follow_store_grid);
  }
}
