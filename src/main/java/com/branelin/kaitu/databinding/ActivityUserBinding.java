/*
 * Typed view handle for the user screen. Public final fields expose the app bar, avatar, list,
 * swipe-to-refresh container and the included toolbar binding, and the layout binds two nullable
 * variables, user and expand. Getters here return the stored values; the abstract setters are left
 * to the implementation, which stores each value, marks its own dirty bit and schedules a rebind.
 * Static factories inflate activity_user or wrap an already inflated view, passing the default
 * binding component unless one is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelin.kaitu.R;
import com.branelin.kaitu.model.User;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Holds the binding of the included my_toolbar layout rather than a View; the implementation
   * forwards user and expand into it.
   */
  @NonNull
  public final MyToolbarBinding myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Written through setUser so that its dirty bit is set; the header texts and the toolbar both
   * read it during the pass.
   */
  @Bindable
  protected User mUser;

  /**
   * Written through setExpand; the implementation passes it on to the toolbar unchanged, null
   * included.
   */
  @Bindable
  protected Boolean mExpand;

  /**
   * Arguments follow this parameter list, not slot order: for example, myToolbar comes from slot 4
   * and swipeLayout from slot 5.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      ImageView ivAvatar,
      MyToolbarBinding myToolbar,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivAvatar = ivAvatar;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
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

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which suits setContentView or a later addView.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user.
   */
  public static ActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
