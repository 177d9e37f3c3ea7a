/*
 * Binding for the activity_ctbt_quota_mng layout that exposes no views or variables, only static
 * factories to inflate the layout or wrap an existing root view. Inflate overloads end in
 * inflateInternal with this layout id, and bind overloads end in the library's bind, using the
 * default component when none is given. The root view is reached through the base class.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityCtbtQuotaMngBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the base class reserves; the concrete
   * subclass passes zero.
   */
  protected ActivityCtbtQuotaMngBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCtbtQuotaMngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCtbtQuotaMngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCtbtQuotaMngBinding>inflateInternal(inflater, R.layout.activity_ctbt_quota_mng, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCtbtQuotaMngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCtbtQuotaMngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityCtbtQuotaMngBinding>inflateInternal(inflater, R.layout.activity_ctbt_quota_mng, null, false, component);
  }

  public static ActivityCtbtQuotaMngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCtbtQuotaMngBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_ctbt_quota_mng tree for the cast to hold.
    return (ActivityCtbtQuotaMngBinding)bind(component, view, R.layout.activity_ctbt_quota_mng);
  }
}
