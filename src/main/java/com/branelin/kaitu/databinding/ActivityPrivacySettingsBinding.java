/*
 * Exposes the views of the activity_privacy_settings layout as typed final fields, with static
 * factories that either inflate that layout or attach to a view already inflated from it. The four
 * inflate overloads and two bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_privacy_settings. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). A subclass fills the fields through the protected
 * constructor.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityPrivacySettingsBinding extends ViewDataBinding {
  /**
   * This is the binding of the included back-button layout, not a View. Its own views are reached
   * through it.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells the base class how many observed child slots to track.
   * ActivityPrivacySettingsBindingImpl passes 1, for back.
   */
  protected ActivityPrivacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      ProgressBar pbLoading,
      TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, null, false, component);
  }

  public static ActivityPrivacySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacySettingsBinding)bind(component, view, R.layout.activity_privacy_settings);
  }
}
