/*
 * Holds a MaterialButton, three ImageViews and three TextViews of the item_discovery layout and
 * offers static factories that inflate or bind it. The constructor copies each argument into a
 * final field in parameter order, btnLike first and tvType last, so a subclass must pass the views
 * in that order. Each inflate and bind overload resolves to inflateInternal or the base bind with
 * R.layout.item_discovery, and DataBindingUtil.getDefaultComponent() is used when no component is
 * given.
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

import com.branelin.kaitu.R;
import com.google.android.material.button.MaterialButton;

public abstract class ItemDiscoveryBinding extends ViewDataBinding {
  /**
   * Typed as MaterialButton, so the subclass casts slot 7 of its bindings to that class.
   */
  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarUser;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvType;

  protected ItemDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLike,
      ImageView ivAvatar,
      ImageView ivAvatarUser,
      ImageView ivMedia,
      TextView tvName,
      TextView tvNameUser,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLike = btnLike;
    this.ivAvatar = ivAvatar;
    this.ivAvatarUser = ivAvatarUser;
    this.ivMedia = ivMedia;
    this.tvName = tvName;
    this.tvNameUser = tvNameUser;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDiscoveryBinding>inflateInternal(inflater, R.layout.item_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoveryBinding>inflateInternal(inflater, R.layout.item_discovery, null, false, component);
  }

  public static ItemDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component, and the cast expects the view to come from
   * item_discovery.
   */
  @Deprecated
  public static ItemDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiscoveryBinding)bind(component, view, R.layout.item_discovery);
  }
}
