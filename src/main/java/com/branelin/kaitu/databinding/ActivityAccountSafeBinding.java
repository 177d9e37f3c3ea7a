/*
 * Holds typed references to the views of the account security layout, including two FrameLayout
 * rows, a divider and the back-button include. Static inflate overloads all resolve to
 * inflateInternal with the one layout id. bind looks up the binding of an existing view and casts
 * it. The concrete subclass fills every field through the protected constructor, so code that
 * shows this screen works only against this abstract type.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

/**
 * Fields are final and assigned exactly once. divider is typed as a plain View, so only View
 * methods are available on it without a cast.
 */
public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout itemPhone;

  @NonNull
  public final FrameLayout itemPwd;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdTip;

  /**
   * Argument order here fixes which mapped view lands in which field, so a subclass must pass them
   * in exactly this sequence.
   */
  protected ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back, View divider, FrameLayout itemPhone, FrameLayout itemPwd,
      TextView tvAreaCode, TextView tvPhone, TextView tvPwdTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.divider = divider;
    this.itemPhone = itemPhone;
    this.itemPwd = itemPwd;
    this.tvAreaCode = tvAreaCode;
    this.tvPhone = tvPhone;
    this.tvPwdTip = tvPwdTip;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root;
    // when false, root only supplies layout params.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  /**
   * Uses the default component and returns the binding already tied to a view from this layout.
   */
  public static ActivityAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
  }
}
