/*
 * Declares typed references for the search-media layout, plus static entry points that create
 * them. The inflate overloads build the view tree from activity_search_media, and the bind
 * overloads attach to an existing view; each ends in the library's inflateInternal or bind with
 * that layout id. The short forms pick the default component and call the forms that take one. Two
 * fields, back and refreshView, are bindings of included layouts rather than views.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.branelin.common.databinding.LayoutRefreshViewBinding;
import com.branelin.kaitu.R;

public abstract class ActivitySearchMediaBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final EditText ivSearch;

  @NonNull
  public final LayoutRefreshViewBinding refreshView;

  @NonNull
  public final LinearLayout vSearch;

  /**
   * Only a subclass can construct this. _localFieldCount tells the library how many observed slots
   * to allocate, and the references are stored once as final fields.
   */
  protected ActivitySearchMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back, MaterialButton btnCamera, EditText ivSearch,
      LayoutRefreshViewBinding refreshView, LinearLayout vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnCamera = btnCamera;
    this.ivSearch = ivSearch;
    this.refreshView = refreshView;
    this.vSearch = vSearch;
  }

  @NonNull
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_media, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which tree is inflated, and the result is returned as this binding
    // type.
    return ViewDataBinding.<ActivitySearchMediaBinding>inflateInternal(inflater, R.layout.activity_search_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_media, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is not attached to anything,
    // and no parent layout params are applied to it.
    return ViewDataBinding.<ActivitySearchMediaBinding>inflateInternal(inflater, R.layout.activity_search_media, null, false, component);
  }

  public static ActivitySearchMediaBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, and the result is cast to this type.
    return (ActivitySearchMediaBinding)bind(component, view, R.layout.activity_search_media);
  }
}
