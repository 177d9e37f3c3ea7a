/*
 * Holds the six TextViews of the item_contribute_store layout as public final fields and offers
 * static factories that inflate or bind that layout. The constructor only stores the views it
 * receives, in the order btnCtbt, btnFollow, tvAddress, tvName, tvState, tvType, so a subclass
 * must pass them in exactly that order. Every inflate and bind overload ends in inflateInternal or
 * the base bind with R.layout.item_contribute_store, and the overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemContributeStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCtbt;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  protected ItemContributeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCtbt,
      TextView btnFollow,
      TextView tvAddress,
      TextView tvName,
      TextView tvState,
      TextView tvType) {
    // _localFieldCount tells the base class how many observable fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCtbt = btnCtbt;
    this.btnFollow = btnFollow;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemContributeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContributeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContributeStoreBinding>inflateInternal(inflater, R.layout.item_contribute_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContributeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContributeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContributeStoreBinding>inflateInternal(inflater, R.layout.item_contribute_store, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ItemContributeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContributeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContributeStoreBinding)bind(component, view, R.layout.item_contribute_store);
  }
}
