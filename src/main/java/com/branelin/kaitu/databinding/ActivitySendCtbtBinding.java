/*
 * Holds typed references to five views of the activity_send_ctbt layout, among them a
 * RecyclerView, plus the binding of its included back button. It also has static factories to
 * inflate that layout or bind an existing view of it. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_send_ctbt. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.kaitu.R;

public abstract class ActivitySendCtbtBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout llMup;

  @NonNull
  public final TextView maxUnitPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Parameter order must match the field list exactly, because the subclass passes array slots
   * positionally and three of them are TextViews.
   */
  protected ActivitySendCtbtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      TextView btnSend,
      LinearLayout llMup,
      TextView maxUnitPrice,
      RecyclerView recyclerView,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnSend = btnSend;
    this.llMup = llMup;
    this.maxUnitPrice = maxUnitPrice;
    this.recyclerView = recyclerView;
    this.tvUpdate = tvUpdate;
  }

  /**
   * root may be null; in that case attachToRoot has no effect.
   */
  @NonNull
  public static ActivitySendCtbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendCtbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendCtbtBinding>inflateInternal(inflater, R.layout.activity_send_ctbt, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivitySendCtbtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendCtbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendCtbtBinding>inflateInternal(inflater, R.layout.activity_send_ctbt, null, false, component);
  }

  public static ActivitySendCtbtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendCtbtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendCtbtBinding)bind(component, view, R.layout.activity_send_ctbt);
  }
}
