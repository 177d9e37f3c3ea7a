/*
 * Gives typed access to the tvTitle and tipRight text views and the ivArrow image of the
 * item_setting layout. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent() to the twin that takes one, which calls inflateInternal
 * with R.layout.item_setting. The bind overloads wrap a view already inflated from that layout and
 * cast the base class result.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ItemSettingBinding extends ViewDataBinding {
  /**
   * All three view fields are final, so each is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tipRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are filled by position; the subclass passes slots 3, 2 and 1, matching ivArrow, tipRight
   * and tvTitle.
   */
  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow,
      TextView tipRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tipRight = tipRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}
