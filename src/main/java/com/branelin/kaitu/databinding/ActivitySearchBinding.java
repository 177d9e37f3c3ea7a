/*
 * Exposes the activity_search layout as one included back-button binding plus four views, and
 * offers inflate and bind factories keyed to R.layout.activity_search. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those
 * counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText ivSearch;

  @NonNull
  public final LinearLayout vSearch;

  /**
   * Takes the five parts in the same order as the fields. _localFieldCount sizes the base class's
   * table of observed child objects.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      MaterialButton btnCamera,
      TextView btnSearch,
      EditText ivSearch,
      LinearLayout vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnCamera = btnCamera;
    this.btnSearch = btnSearch;
    this.ivSearch = ivSearch;
    this.vSearch = vSearch;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout params on the top view are left to the caller.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
