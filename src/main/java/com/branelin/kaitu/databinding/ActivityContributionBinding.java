/*
 * Exposes the two included bindings of the contribution layout: a back button and a refresh view
 * from the com.branelin.common package. Static factories inflate the layout or bind to an existing
 * view. The factories end in inflateInternal or the parent's bind with this layout's id, and the
 * overloads without a component use the default component.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.common.databinding.LayoutRefreshViewBinding;
import com.branelin.kaitu.R;

public abstract class ActivityContributionBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  /**
   * This is a binding, not a view; the refresh view's own views are reached through it.
   */
  @NonNull
  public final LayoutRefreshViewBinding refreshView;

  /**
   * Both included bindings are passed in by the subclass and stored once.
   */
  protected ActivityContributionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      LayoutRefreshViewBinding refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContributionBinding>inflateInternal(inflater, R.layout.activity_contribution, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContributionBinding>inflateInternal(inflater, R.layout.activity_contribution, null, false, component);
  }

  public static ActivityContributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContributionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's result for this layout id.
    return (ActivityContributionBinding)bind(component, view, R.layout.activity_contribution);
  }
}
