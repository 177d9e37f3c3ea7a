/*
 * Holds typed references to the views of the activity_verification_phone layout, and gives static
 * ways to inflate that layout or to wrap a view that is already inflated. Every inflate path ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_verification_phone. Every bind path
 * ends in ViewDataBinding.bind with the same layout id. The overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts, so those
 * counterparts hold the real work.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityVerificationPhoneBinding extends ViewDataBinding {
  /**
   * Typed as BackBtnDarkBinding rather than as a View, so the views beneath it are reached through
   * that object.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final Button btnGetCheckCode;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only stores the references it is given; the local field count goes to ViewDataBinding, which
   * reserves that many observed field slots.
   */
  protected ActivityVerificationPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      Button btnGetCheckCode,
      View divider,
      EditText etCheckCode,
      EditText etPassword,
      Button rightBtn,
      TextView tvCode,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnGetCheckCode = btnGetCheckCode;
    this.divider = divider;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.rightBtn = rightBtn;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
   * root only for layout parameters.
   */
  @NonNull
  public static ActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationPhoneBinding>inflateInternal(inflater, R.layout.activity_verification_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationPhoneBinding>inflateInternal(inflater, R.layout.activity_verification_phone, null, false, component);
  }

  public static ActivityVerificationPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the shared ViewDataBinding.bind lookup with this layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static ActivityVerificationPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerificationPhoneBinding)bind(component, view, R.layout.activity_verification_phone);
  }
}
