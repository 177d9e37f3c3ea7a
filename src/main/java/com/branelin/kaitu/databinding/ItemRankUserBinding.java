/*
 * Gives typed access to four views of the item_rank_user layout: an avatar image, the root
 * LinearLayout and two text views. Inflate overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the twin that takes one, which calls
 * inflateInternal with R.layout.item_rank_user. The bind overloads wrap an already inflated view
 * of that layout and cast the base class result.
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

public abstract class ItemRankUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatarUser;

  /**
   * Typed handle on the item's LinearLayout; inside the subclass constructor a View parameter is
   * also called root, so this field is reached there as this.root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvOrder;

  /**
   * Arguments go to fields by position, and the subclass supplies them from array slots, so the
   * two orders must stay in step.
   */
  protected ItemRankUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatarUser,
      LinearLayout root,
      TextView tvNameUser,
      TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarUser = ivAvatarUser;
    this.root = root;
    this.tvNameUser = tvNameUser;
    this.tvOrder = tvOrder;
  }

  @NonNull
  public static ItemRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankUserBinding>inflateInternal(inflater, R.layout.item_rank_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRankUserBinding>inflateInternal(inflater, R.layout.item_rank_user, null, false, component);
  }

  public static ItemRankUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRankUserBinding)bind(component, view, R.layout.item_rank_user);
  }
}
