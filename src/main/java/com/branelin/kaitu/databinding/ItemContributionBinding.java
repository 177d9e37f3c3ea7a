/*
 * Exposes the cover ImageView, the LinearLayout root and five TextViews of the item_contribution
 * layout, with static factories that inflate or bind it. The constructor stores each view in a
 * final field in parameter order, so the subclass must pass ivCover, root, tvNameStore, tvOrigin,
 * tvPrice, tvState and tvType in that sequence. Every overload ends in inflateInternal or the base
 * bind with R.layout.item_contribution, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ItemContributionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * Holds the layout's outer LinearLayout; the subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNameStore;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  protected ItemContributionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      LinearLayout root,
      TextView tvNameStore,
      TextView tvOrigin,
      TextView tvPrice,
      TextView tvState,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.root = root;
    this.tvNameStore = tvNameStore;
    this.tvOrigin = tvOrigin;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attachToRoot through unchanged; with attachToRoot true the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContributionBinding>inflateInternal(inflater, R.layout.item_contribution, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContributionBinding>inflateInternal(inflater, R.layout.item_contribution, null, false, component);
  }

  /**
   * Binds to an existing view of this layout with the default component and casts the result to
   * this type.
   */
  public static ItemContributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContributionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContributionBinding)bind(component, view, R.layout.item_contribution);
  }
}
