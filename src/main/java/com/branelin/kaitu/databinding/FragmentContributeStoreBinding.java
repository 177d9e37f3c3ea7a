/*
 * Holds typed references to the search row, empty-state container and nested refresh view of the
 * fragment_contribute_store layout. It provides static inflate and bind factories keyed on
 * R.layout.fragment_contribute_store, and overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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

import com.branelin.common.databinding.LayoutRefreshViewBinding;
import com.branelin.kaitu.R;

public abstract class FragmentContributeStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnSearch;

  /**
   * A LinearLayout container held as a whole, so its visibility can be switched as one unit.
   */
  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding from the common module rather than a View; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutRefreshViewBinding refreshView;

  /**
   * Parameter order must match what the subclass passes; btnAdd and btnSearch share a type and
   * could be swapped silently.
   */
  protected FragmentContributeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd,
      TextView btnSearch,
      LinearLayout emptyLl,
      EditText etSearch,
      LayoutRefreshViewBinding refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.emptyLl = emptyLl;
    this.etSearch = etSearch;
    this.refreshView = refreshView;
  }

  /**
   * attachToRoot true adds the tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static FragmentContributeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContributeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContributeStoreBinding>inflateInternal(inflater, R.layout.fragment_contribute_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller places the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentContributeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContributeStoreBinding>inflateInternal(inflater, R.layout.fragment_contribute_store, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_contribute_store, using the default
   * component.
   */
  public static FragmentContributeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed on R.layout.fragment_contribute_store and its result is cast to this type.
   */
  @Deprecated
  public static FragmentContributeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContributeStoreBinding)bind(component, view, R.layout.fragment_contribute_store);
  }
}
