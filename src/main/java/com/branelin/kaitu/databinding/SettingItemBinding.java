/*
 * Base data binding for the setting_item layout, with a left label and a content text view and no
 * bindable variables. inflate creates a new view from R.layout.setting_item and bind wraps an
 * existing one, each through ViewDataBinding with the default component when none is given.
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

public abstract class SettingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView tvContent;

  /**
   * labelLeft and tvContent are passed in already resolved and exposed as public fields.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelLeft, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelLeft = labelLeft;
    this.tvContent = tvContent;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a view with no parent.
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, null, false, component);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View view) {
    // Wraps an already inflated setting_item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static SettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from setting_item for the cast to hold.
    return (SettingItemBinding)bind(component, view, R.layout.setting_item);
  }
}
