/*
 * Gives typed access to four views of the item_user layout, an ImageView and three TextViews, held
 * in final fields that the protected constructor sets once. The static inflate methods build the
 * view tree from the layout and return its binding. The bind methods wrap a view tree that already
 * exists. The shorter overloads only fill in the data binding library's default component and pass
 * on, so every path ends in the library's inflate or bind call for R.layout.item_user. A concrete
 * subclass supplies the binding and hands the located views to the constructor.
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

public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAddressStore;

  @NonNull
  public final TextView tvNameStore;

  @NonNull
  public final TextView tvShow;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvAddressStore, TextView tvNameStore, TextView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAddressStore = tvAddressStore;
    this.tvNameStore = tvNameStore;
    this.tvShow = tvShow;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the inflated view, but the
   * view is not added to it.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  /**
   * The view should be the root of an inflated item_user layout, because the layout id passed to
   * the library is fixed.
   */
  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
