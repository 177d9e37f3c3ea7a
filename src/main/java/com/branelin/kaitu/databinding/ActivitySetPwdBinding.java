/*
 * Exposes nine views of the activity_set_pwd layout plus its included back-button binding, and
 * provides inflate and bind factories fixed to R.layout.activity_set_pwd. The short overloads
 * supply DataBindingUtil.getDefaultComponent() and delegate to deprecated ones that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final MaterialButton eyeBtn0;

  @NonNull
  public final MaterialButton eyeBtn1;

  @NonNull
  public final MaterialButton eyeBtn2;

  @NonNull
  public final LinearLayout oldPwdBox;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten parts are taken in field order. Same-typed neighbours, such as the three EditText or three
   * MaterialButton parameters, still compile when swapped, so a subclass must keep this exact
   * sequence.
   */
  protected ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      EditText etOldPwd,
      EditText etPwd,
      EditText etPwdConfirm,
      MaterialButton eyeBtn0,
      MaterialButton eyeBtn1,
      MaterialButton eyeBtn2,
      LinearLayout oldPwdBox,
      Button rightBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etOldPwd = etOldPwd;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.eyeBtn0 = eyeBtn0;
    this.eyeBtn1 = eyeBtn1;
    this.eyeBtn2 = eyeBtn2;
    this.oldPwdBox = oldPwdBox;
    this.rightBtn = rightBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * With a non-null root and attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPwdBinding>inflateInternal(inflater, R.layout.activity_set_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPwdBinding>inflateInternal(inflater, R.layout.activity_set_pwd, null, false, component);
  }

  /**
   * Uses the default component. The result of the lookup for view is cast to this type.
   */
  public static ActivitySetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetPwdBinding)bind(component, view, R.layout.activity_set_pwd);
  }
}
