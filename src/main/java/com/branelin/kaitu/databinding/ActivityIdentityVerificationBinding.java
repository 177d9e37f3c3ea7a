/*
 * Declares the identity-verification screen's binding: the included back-button binding and two
 * TextViews, one for the password route and one for the SMS route. All three are public final
 * fields set by the protected constructor. All static inflate and bind methods resolve to
 * R.layout.activity_identity_verification. The shorter overloads supply DataBindingUtil's default
 * component, and the deprecated ones accept a component.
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

public abstract class ActivityIdentityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final TextView btnByPwd;

  @NonNull
  public final TextView btnBySms;

  /**
   * Constructor arguments arrive in declared order: back, then btnByPwd, then btnBySms.
   */
  protected ActivityIdentityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      TextView btnByPwd,
      TextView btnBySms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnByPwd = btnByPwd;
    this.btnBySms = btnBySms;
  }

  @NonNull
  public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only receives the layout when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what is inflated and so decides the type of the cast result.
    return ViewDataBinding.<ActivityIdentityVerificationBinding>inflateInternal(inflater, R.layout.activity_identity_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the result.
    return ViewDataBinding.<ActivityIdentityVerificationBinding>inflateInternal(inflater, R.layout.activity_identity_verification, null, false, component);
  }

  public static ActivityIdentityVerificationBinding bind(@NonNull View view) {
    // For a view inflated earlier from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's result; the view should be the root of this layout.
    return (ActivityIdentityVerificationBinding)bind(component, view, R.layout.activity_identity_verification);
  }
}
