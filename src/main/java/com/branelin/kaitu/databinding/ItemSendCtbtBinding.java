/*
 * Gives typed access to the price field and cover image of the item_send_ctbt layout. Overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent() to the twin that
 * does, which calls inflateInternal with R.layout.item_send_ctbt. bind wraps a view already
 * inflated from that layout and casts the base class result.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ItemSendCtbtBinding extends ViewDataBinding {
  /**
   * An EditText rather than a TextView, so its text can be edited in place; nothing in this
   * binding reads or writes it.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivCover;

  /**
   * Parameters are filled by position; the subclass passes the price field from slot 2 first and
   * the cover from slot 1 second.
   */
  protected ItemSendCtbtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemSendCtbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendCtbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSendCtbtBinding>inflateInternal(inflater, R.layout.item_send_ctbt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSendCtbtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendCtbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSendCtbtBinding>inflateInternal(inflater, R.layout.item_send_ctbt, null, false, component);
  }

  public static ItemSendCtbtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSendCtbtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSendCtbtBinding)bind(component, view, R.layout.item_send_ctbt);
  }
}
