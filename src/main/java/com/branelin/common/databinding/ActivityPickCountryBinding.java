package com.branelin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.common.R;
import com.branelin.common.countrypick.SideBar;

public abstract class ActivityPickCountryBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPick;

  @NonNull
  public final SideBar side;

  @NonNull
  public final TextView tvLetter;

  protected ActivityPickCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivBack, RecyclerView rvPick, SideBar side, TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivBack = ivBack;
    this.rvPick = rvPick;
    this.side = side;
    this.tvLetter = tvLetter;
  }

  @NonNull
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pick_country, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickCountryBinding>inflateInternal(inflater, R.layout.activity_pick_country, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pick_country, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPickCountryBinding>inflateInternal(inflater, R.layout.activity_pick_country, null, false, component);
  }

  public static ActivityPickCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPickCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPickCountryBinding)bind(component, view, R.layout.activity_pick_country);
  }
}
