/*
 * Typed handle on the activity_edit_profile layout, exposing an avatar ImageView, a RecyclerView
 * and the included back-button binding. Static factories inflate the layout or attach to an
 * existing root view. Inflate overloads end in inflateInternal with this layout id, and bind
 * overloads end in the library's bind, using the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.kaitu.R;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Only the view is exposed; nothing here sets an adapter or layout manager, so callers must
   * supply both before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each argument is stored once in a final field, and _localFieldCount goes to the base class
   * unchanged.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      ImageView ivAvatar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_edit_profile tree for the cast to hold.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
