/*
 * Exposes typed views of the phone binding layout: an included back-button binding, three buttons
 * and two edit texts. Static factories inflate the layout or bind to an existing view. Each
 * factory ends in inflateInternal or the parent's bind with this layout's id, and the overloads
 * without a component use the default component. The fields are final and are set once from the
 * subclass constructor.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityBindingPhoneBinding extends ViewDataBinding {
  /**
   * This is the binding of the included back-button layout, not a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final Button btnAreaCode;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetCheckCode;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Subclasses supply each view after locating it, and the arguments must arrive in this parameter
   * order.
   */
  protected ActivityBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      Button btnAreaCode,
      Button btnConfirm,
      Button btnGetCheckCode,
      EditText etCheckCode,
      EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnAreaCode = btnAreaCode;
    this.btnConfirm = btnConfirm;
    this.btnGetCheckCode = btnGetCheckCode;
    this.etCheckCode = etCheckCode;
    this.etPhone = etPhone;
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingPhoneBinding>inflateInternal(inflater, R.layout.activity_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingPhoneBinding>inflateInternal(inflater, R.layout.activity_binding_phone, null, false, component);
  }

  public static ActivityBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindingPhoneBinding)bind(component, view, R.layout.activity_binding_phone);
  }
}
