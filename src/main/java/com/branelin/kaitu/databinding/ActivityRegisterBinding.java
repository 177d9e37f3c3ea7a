/*
 * Gives typed access to twenty-one views of the activity_register layout plus the binding of its
 * included back button. It also offers static factories that inflate that layout or bind an
 * existing view of it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_register, and every bind overload ends in ViewDataBinding.bind with the same
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The fields are
 * final and are set once by the protected constructor, which a concrete subclass calls after
 * mapping the inflated tree.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View; the back-button views sit behind it.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final LinearLayout boxCheckCode;

  @NonNull
  public final ImageView btnAgree;

  @NonNull
  public final FrameLayout btnAgreeBox;

  @NonNull
  public final MaterialButton btnAreaCode;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnGetCheckCode;

  @NonNull
  public final ImageView btnHead;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MaterialButton eyeBtn;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView labelPwd;

  /**
   * A LinearLayout inside the layout. The inflate parameters named root further down are the
   * parent ViewGroup and have nothing to do with this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCheckCode;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final RelativeLayout wrapPassword;

  /**
   * Arguments arrive in alphabetical field order, and many neighbours share a type, such as the
   * four EditText parameters. A subclass therefore must pass them in exactly this sequence,
   * because a swap still compiles. _localFieldCount is the number of observed child slots.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      LinearLayout boxCheckCode,
      ImageView btnAgree,
      FrameLayout btnAgreeBox,
      MaterialButton btnAreaCode,
      Button btnCommit,
      Button btnGetCheckCode,
      ImageView btnHead,
      TextView btnLogin,
      EditText etCheckCode,
      EditText etNickname,
      EditText etPassword,
      EditText etPhone,
      MaterialButton eyeBtn,
      ImageView ivHead,
      TextView labelPwd,
      LinearLayout root,
      ScrollView scrollView,
      TextView tvAgreement,
      TextView tvCheckCode,
      TextView tvPwdTip,
      RelativeLayout wrapPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.boxCheckCode = boxCheckCode;
    this.btnAgree = btnAgree;
    this.btnAgreeBox = btnAgreeBox;
    this.btnAreaCode = btnAreaCode;
    this.btnCommit = btnCommit;
    this.btnGetCheckCode = btnGetCheckCode;
    this.btnHead = btnHead;
    this.btnLogin = btnLogin;
    this.etCheckCode = etCheckCode;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.eyeBtn = eyeBtn;
    this.ivHead = ivHead;
    this.labelPwd = labelPwd;
    this.root = root;
    this.scrollView = scrollView;
    this.tvAgreement = tvAgreement;
    this.tvCheckCode = tvCheckCode;
    this.tvPwdTip = tvPwdTip;
    this.wrapPassword = wrapPassword;
  }

  /**
   * Inflates with root's layout params. With attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated top view gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * view is expected to be the top of an inflated activity_register tree. The result of the lookup
   * is cast to this type.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
