/*
 * Typed access to the activity_copyright layout, whose only exposed member is the included
 * back-button binding, plus static factories that inflate the layout or attach to an existing root
 * view. Each inflate overload ends in inflateInternal with this layout id, and each bind overload
 * ends in the library's bind. The default component is passed when the caller gives none.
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

public abstract class ActivityCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  /**
   * The subclass passes the child binding already found in the inflated tree; it is stored once in
   * a final field.
   */
  protected ActivityCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  @NonNull
  public static ActivityCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopyrightBinding>inflateInternal(inflater, R.layout.activity_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityCopyrightBinding>inflateInternal(inflater, R.layout.activity_copyright, null, false, component);
  }

  public static ActivityCopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_copyright tree.
    return (ActivityCopyrightBinding)bind(component, view, R.layout.activity_copyright);
  }
}
