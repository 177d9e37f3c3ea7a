/*
 * Exposes typed references for the place-selection layout. Two of them, back and refreshView, are
 * bindings of included layouts; the others are a divider view and a title text view. Static
 * inflate and bind overloads create or attach the binding for activity_select_place. Each short
 * form passes the default component to the longer one, which calls ViewDataBinding's
 * inflateInternal or bind.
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

import com.branelin.common.databinding.LayoutRefreshViewBinding;
import com.branelin.kaitu.R;

public abstract class ActivitySelectPlaceBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutRefreshViewBinding refreshView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass that has mapped the layout builds this. The count sizes the
   * observed-field tracking for the two includes and any other observed fields.
   */
  protected ActivitySelectPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back, View divider, LayoutRefreshViewBinding refreshView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.divider = divider;
    this.refreshView = refreshView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_place, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_select_place under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectPlaceBinding>inflateInternal(inflater, R.layout.activity_select_place, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_place, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the new root stays detached until the caller adds it.
    return ViewDataBinding.<ActivitySelectPlaceBinding>inflateInternal(inflater, R.layout.activity_select_place, null, false, component);
  }

  public static ActivitySelectPlaceBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySelectPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for activity_select_place on this view, and the result is
    // cast to this type.
    return (ActivitySelectPlaceBinding)bind(component, view, R.layout.activity_select_place);
  }
}
