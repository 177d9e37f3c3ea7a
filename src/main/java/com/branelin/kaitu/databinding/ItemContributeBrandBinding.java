/*
 * Declares the binding type for the item_contribute_brand layout, which exposes a single TextView,
 * tvName, as a final field that a subclass sets through the constructor. The inflate overloads
 * choose a parent and attach mode and delegate to ViewDataBinding.inflateInternal with
 * R.layout.item_contribute_brand. bind wraps a view already inflated from that layout. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent().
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

public abstract class ItemContributeBrandBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemContributeBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemContributeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false applies its layout params without adding the
    // view, which suits list adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContributeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContributeBrandBinding>inflateInternal(inflater, R.layout.item_contribute_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContributeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContributeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root's XML layout params are not applied and the view is left detached.
    return ViewDataBinding.<ItemContributeBrandBinding>inflateInternal(inflater, R.layout.item_contribute_brand, null, false, component);
  }

  public static ItemContributeBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContributeBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContributeBrandBinding)bind(component, view, R.layout.item_contribute_brand);
  }
}
