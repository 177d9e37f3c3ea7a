/*
 * Exposes the fragment_contribute_brand layout, whose only named content is a refresh view bound
 * as its own LayoutRefreshViewBinding. Static factories inflate or bind the layout through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.fragment_contribute_brand. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.common.databinding.LayoutRefreshViewBinding;
import com.branelin.kaitu.R;

public abstract class FragmentContributeBrandBinding extends ViewDataBinding {
  /**
   * A nested binding from the common module, so the refresh view's inner views are reached through
   * it.
   */
  @NonNull
  public final LayoutRefreshViewBinding refreshView;

  /**
   * Stores the nested binding; the subclass passes a local field count of 1 so that this nested
   * binding can be observed.
   */
  protected FragmentContributeBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshViewBinding refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
  }

  /**
   * attachToRoot true adds the tree to root; false only takes root's layout parameters.
   */
  @NonNull
  public static FragmentContributeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContributeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContributeBrandBinding>inflateInternal(inflater, R.layout.fragment_contribute_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentContributeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContributeBrandBinding>inflateInternal(inflater, R.layout.fragment_contribute_brand, null, false, component);
  }

  public static FragmentContributeBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed on R.layout.fragment_contribute_brand and its result is cast to this type.
   */
  @Deprecated
  public static FragmentContributeBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContributeBrandBinding)bind(component, view, R.layout.fragment_contribute_brand);
  }
}
