/*
 * Holds typed references to the views of the account management layout and gives static ways to
 * create or look up its binding. Every inflate overload ends in inflateInternal with the same
 * layout id. Both bind overloads cast the binding found for a view that already exists. A concrete
 * subclass supplies the view objects through the protected constructor, so callers only ever deal
 * with this abstract type.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

/**
 * Each field is final and set once in the constructor, so the references never change for the life
 * of the binding. back is the nested binding of an included layout rather than a plain view.
 */
public abstract class ActivityAccountManagementBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvTipCon;

  @NonNull
  public final TextView tvTipLabel;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments arrive already resolved from the inflated layout.
   */
  protected ActivityAccountManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back, Button btnDelete, TextView tvTipCon, TextView tvTipLabel,
      TextView tvTipTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnDelete = btnDelete;
    this.tvTipCon = tvTipCon;
    this.tvTipLabel = tvTipLabel;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountManagementBinding>inflateInternal(inflater, R.layout.activity_account_management, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is neither attached anywhere nor measured against a parent's
   * layout params.
   */
  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountManagementBinding>inflateInternal(inflater, R.layout.activity_account_management, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout, and returns the binding for it rather than
   * building new views.
   */
  public static ActivityAccountManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAccountManagementBinding)bind(component, view, R.layout.activity_account_management);
  }
}
