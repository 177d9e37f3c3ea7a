/*
 * Holds typed references to the my_toolbar layout: two ImageViews, the binding of an included
 * layout exposed as back, and two bindable variables, a User and a Boolean. The setters are
 * abstract, so a subclass decides how values are stored and rebound. The getters here only return
 * the protected fields. The static inflate and bind methods create or attach the binding for
 * my_toolbar, filling in the library's default component when none is given.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.branelin.kaitu.model.User;

public abstract class MyToolbarBinding extends ViewDataBinding {
  /**
   * back is a nested binding object, so that layout's views are reached through it rather than as
   * fields of this class.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView ivAvatar;

  @Bindable
  protected User mUser;

  @Bindable
  protected Boolean mExpand;

  protected MyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back, ImageView btnSetting, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnSetting = btnSetting;
    this.ivAvatar = ivAvatar;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Takes a boxed Boolean, so null is accepted. getExpand can return null, since mExpand is a
   * nullable boxed field, and callers that unbox it must check first.
   */
  public abstract void setExpand(@Nullable Boolean expand);

  @Nullable
  public Boolean getExpand() {
    return mExpand;
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_toolbar, null, false, component);
  }

  public static MyToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyToolbarBinding)bind(component, view, R.layout.my_toolbar);
  }
}
