/*
 * Exposes the included back binding and the btnRefresh, ivGo and tvMaxNum TextViews of the
 * activity_pricing layout, with static factories to inflate or bind it. A subclass sets the fields
 * once through the protected constructor. Every inflate overload reaches inflateInternal with
 * R.layout.activity_pricing, and every bind overload reaches the base bind with that id. Where no
 * component is given, DataBindingUtil.getDefaultComponent() is filled in.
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

public abstract class ActivityPricingBinding extends ViewDataBinding {
  /**
   * An included layout binding rather than a view; its own fields give access to the included
   * views.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView ivGo;

  @NonNull
  public final TextView tvMaxNum;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the pricing
   * implementation passes 1, for back.
   */
  protected ActivityPricingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      TextView btnRefresh,
      TextView ivGo,
      TextView tvMaxNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnRefresh = btnRefresh;
    this.ivGo = ivGo;
    this.tvMaxNum = tvMaxNum;
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPricingBinding>inflateInternal(inflater, R.layout.activity_pricing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ActivityPricingBinding>inflateInternal(inflater, R.layout.activity_pricing, null, false, component);
  }

  public static ActivityPricingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPricingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_pricing root view and narrows the result to this type.
    return (ActivityPricingBinding)bind(component, view, R.layout.activity_pricing);
  }
}
