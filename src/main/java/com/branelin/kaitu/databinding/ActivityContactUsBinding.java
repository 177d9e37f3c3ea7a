/*
 * Exposes typed views of the contact-us layout: the included back-button binding and two text
 * views. Static factories inflate the layout or bind to an existing view. All of them end in
 * inflateInternal or the parent's bind with this layout's id, and the overloads without a
 * component use the default component.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  /**
   * This is the binding of the included back-button layout; its views are reached through it
   * rather than directly.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final TextView tvCashTip;

  @NonNull
  public final TextView tvCopyTip;

  /**
   * The fields are set once here, from views the subclass has already located.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      TextView tvCashTip,
      TextView tvCopyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.tvCashTip = tvCashTip;
    this.tvCopyTip = tvCopyTip;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the new root gets no layout params from a parent.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's result for this layout id to this type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
