/*
 * Declares the login screen's binding: thirteen public final fields for the back-button include,
 * the phone, password and check-code inputs, their buttons and the containers around them, all set
 * once by the protected constructor. The static inflate and bind methods all target
 * R.layout.activity_login; the shorter overloads supply DataBindingUtil's default component, and
 * the deprecated ones take it as an argument.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final LinearLayout boxCheckCode;

  @NonNull
  public final MaterialButton btnAreaCode;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnGetCheckCode;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MaterialButton eyeBtn;

  /**
   * A LinearLayout from the layout with the id root; it is separate from the constructor's _root
   * view and from the ViewGroup root parameter of inflate.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView switchLoginType;

  @NonNull
  public final RelativeLayout wrapPassword;

  /**
   * The parameters come in alphabetical field order, and a subclass must pass its views in this
   * same sequence.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      LinearLayout boxCheckCode,
      MaterialButton btnAreaCode,
      Button btnCommit,
      Button btnGetCheckCode,
      TextView btnRegister,
      EditText etCheckCode,
      EditText etPassword,
      EditText etPhone,
      MaterialButton eyeBtn,
      LinearLayout root,
      TextView switchLoginType,
      RelativeLayout wrapPassword) {
    // _root is the inflated layout's root view; the view argument named root below is the field of
    // that name.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.boxCheckCode = boxCheckCode;
    this.btnAreaCode = btnAreaCode;
    this.btnCommit = btnCommit;
    this.btnGetCheckCode = btnGetCheckCode;
    this.btnRegister = btnRegister;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.eyeBtn = eyeBtn;
    // The name refers to the field; the parameter with the same name shadows it only inside this
    // constructor.
    this.root = root;
    this.switchLoginType = switchLoginType;
    this.wrapPassword = wrapPassword;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup, not the field; it receives the layout only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.activity_login fixes the type the result is cast to.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the layout.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // For a view already inflated from activity_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's result; the view is expected to be this layout's root.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
