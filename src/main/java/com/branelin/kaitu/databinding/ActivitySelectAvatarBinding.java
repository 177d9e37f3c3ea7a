/*
 * Holds typed references to the avatar-selection layout's views, with entry points that produce
 * them. inflate builds the tree from activity_select_avatar, and bind wraps a tree that is already
 * inflated; both end in ViewDataBinding's static helpers with that layout id. No included bindings
 * are declared, so every field is a plain view, including a RecyclerView and a general View. The
 * short forms of inflate and bind supply the default component and forward to the forms that take
 * one.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.branelin.kaitu.R;

public abstract class ActivitySelectAvatarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextView btnOpenPermission;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final MaterialButton btnTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final LinearLayout rootPermissionTip;

  /**
   * Protected, so instances come only from a subclass that has already mapped the views. The count
   * tells the library how many observed fields to track.
   */
  protected ActivitySelectAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClose, TextView btnOpenPermission, Button btnRight,
      MaterialButton btnTitle, View divider, ImageView ivSelect, RecyclerView photoRv,
      LinearLayout rootPermissionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOpenPermission = btnOpenPermission;
    this.btnRight = btnRight;
    this.btnTitle = btnTitle;
    this.divider = divider;
    this.ivSelect = ivSelect;
    this.photoRv = photoRv;
    this.rootPermissionTip = rootPermissionTip;
  }

  @NonNull
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then inflates through the four-argument form under the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_avatar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses activity_select_avatar as the layout id. attachToRoot decides whether the new tree is
    // added to root.
    return ViewDataBinding.<ActivitySelectAvatarBinding>inflateInternal(inflater, R.layout.activity_select_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_avatar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the inflated root detached, so the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ActivitySelectAvatarBinding>inflateInternal(inflater, R.layout.activity_select_avatar, null, false, component);
  }

  public static ActivitySelectAvatarBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySelectAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for activity_select_avatar on the view, and the result is
    // cast to this type.
    return (ActivitySelectAvatarBinding)bind(component, view, R.layout.activity_select_avatar);
  }
}
