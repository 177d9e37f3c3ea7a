/*
 * Typed view handle for the store screen. Public final fields expose the views the screen works
 * with, including the included back-button binding, and the layout binds one nullable Boolean
 * variable, expand. Reads of expand go through getExpand here; writes go through the abstract
 * setExpand, which the implementation uses to mark the value dirty and schedule a rebind. Static
 * factories inflate activity_store or wrap an already inflated view, passing the default binding
 * component unless one is given.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelin.kaitu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the binding of the included back_btn_dark layout rather than a View.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final MaterialButton btnCtbt;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnGps;

  @NonNull
  public final MaterialButton btnScreen;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNameStore;

  /**
   * Written through setExpand, which also sets its dirty bit; assigning the field directly would
   * leave the views unchanged until some other pass runs.
   */
  @Bindable
  protected Boolean mExpand;

  /**
   * Arguments follow this parameter list, not the slot order: the implementation takes each view
   * from its own slot, for example appbar from slot 4 and back from slot 2.
   */
  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      BackBtnDarkBinding back,
      MaterialButton btnCtbt,
      MaterialButton btnFollow,
      MaterialButton btnGps,
      MaterialButton btnScreen,
      ImageView ivAvatar,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeLayout,
      TextView tvAddress,
      TextView tvNameStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.back = back;
    this.btnCtbt = btnCtbt;
    this.btnFollow = btnFollow;
    this.btnGps = btnGps;
    this.btnScreen = btnScreen;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvAddress = tvAddress;
    this.tvNameStore = tvNameStore;
  }

  /**
   * Abstract so that the implementation stores the value, marks its dirty bit and notifies
   * listeners in one call.
   */
  public abstract void setExpand(@Nullable Boolean expand);

  @Nullable
  public Boolean getExpand() {
    return mExpand;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_store.
   */
  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
