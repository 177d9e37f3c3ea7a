/*
 * Exposes the avatar ImageView, a RecyclerView and two TextViews of the item_follow_store layout,
 * plus static factories that inflate or bind that layout. The constructor stores each view as
 * received, in the order ivAvatar, rvGrid, tvName, tvType, and the subclass must follow that
 * order. Every overload resolves to inflateInternal or the base bind with
 * R.layout.item_follow_store, and those without a component argument use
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

public abstract class ItemFollowStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Only the view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  protected ItemFollowStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      RecyclerView rvGrid,
      TextView tvName,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rvGrid = rvGrid;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemFollowStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowStoreBinding>inflateInternal(inflater, R.layout.item_follow_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached to a parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemFollowStoreBinding>inflateInternal(inflater, R.layout.item_follow_store, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static ItemFollowStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowStoreBinding)bind(component, view, R.layout.item_follow_store);
  }
}
