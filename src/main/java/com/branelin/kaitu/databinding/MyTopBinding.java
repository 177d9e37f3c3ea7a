/*
 * Base type for the my_top layout's binding. It keeps the follow wrapper, follower wrapper and
 * avatar views, plus the user and expand variables that subclasses store and bind. The static
 * inflate and bind methods create instances through ViewDataBinding with the layout id
 * R.layout.my_top, using the default component when none is given.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.branelin.kaitu.model.User;

public abstract class MyTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout followWrapper;

  @NonNull
  public final LinearLayout followerWrapper;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Set by the subclass's setUser and returned by getUser.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected Boolean mExpand;

  /**
   * The three views are passed in already resolved and kept as public final fields.
   */
  protected MyTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout followWrapper, LinearLayout followerWrapper, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followWrapper = followWrapper;
    this.followerWrapper = followerWrapper;
    this.ivAvatar = ivAvatar;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setExpand(@Nullable Boolean expand);

  @Nullable
  public Boolean getExpand() {
    return mExpand;
  }

  @NonNull
  public static MyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates my_top into root, attaching it only when attachToRoot is true, with the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MyTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyTopBinding>inflateInternal(inflater, R.layout.my_top, root, attachToRoot, component);
  }

  @NonNull
  public static MyTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument path, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MyTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyTopBinding>inflateInternal(inflater, R.layout.my_top, null, false, component);
  }

  @NonNull
  public static MyTopBinding bind(@NonNull View view) {
    // Binds to an already inflated my_top view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MyTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must come from the my_top layout.
    return (MyTopBinding)bind(component, view, R.layout.my_top);
  }
}
