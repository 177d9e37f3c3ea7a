/*
 * Gives typed access to six views of the item_rank_store layout: an avatar image, the root
 * LinearLayout and four text views. Inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the twin that takes one, which calls inflateInternal
 * with R.layout.item_rank_store. The bind overloads do the same for a view already inflated from
 * that layout and cast the base class result.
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

public abstract class ItemRankStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatarStore;

  /**
   * The item's LinearLayout as a typed field; the subclass constructor also names its View
   * parameter root, so there this field has to be written as this.root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNameStore;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvType;

  /**
   * View arguments are matched to fields by position, and the subclass fills them from array
   * slots, so the two lists must change together.
   */
  protected ItemRankStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatarStore,
      LinearLayout root,
      TextView tvCount,
      TextView tvNameStore,
      TextView tvOrder,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarStore = ivAvatarStore;
    this.root = root;
    this.tvCount = tvCount;
    this.tvNameStore = tvNameStore;
    this.tvOrder = tvOrder;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemRankStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankStoreBinding>inflateInternal(inflater, R.layout.item_rank_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated item is not added to any view group.
    return ViewDataBinding.<ItemRankStoreBinding>inflateInternal(inflater, R.layout.item_rank_store, null, false, component);
  }

  public static ItemRankStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRankStoreBinding)bind(component, view, R.layout.item_rank_store);
  }
}
