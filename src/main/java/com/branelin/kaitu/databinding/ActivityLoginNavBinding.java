/*
 * Declares typed handles to the btnPhone, btnRegister and btnWechat buttons and the ivBg image of
 * the activity_login_nav layout, plus static factories that create the binding. Each inflate
 * overload ends in inflateInternal with R.layout.activity_login_nav, and each bind overload ends
 * in the base bind with that layout id. The shorter forms pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityLoginNavBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPhone;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final ImageView ivBg;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves; the login-nav
   * implementation passes 0.
   */
  protected ActivityLoginNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPhone,
      Button btnRegister,
      Button btnWechat,
      ImageView ivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhone = btnPhone;
    this.btnRegister = btnRegister;
    this.btnWechat = btnWechat;
    this.ivBg = ivBg;
  }

  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNavBinding>inflateInternal(inflater, R.layout.activity_login_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityLoginNavBinding>inflateInternal(inflater, R.layout.activity_login_nav, null, false, component);
  }

  public static ActivityLoginNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_login_nav layout.
    return (ActivityLoginNavBinding)bind(component, view, R.layout.activity_login_nav);
  }
}
