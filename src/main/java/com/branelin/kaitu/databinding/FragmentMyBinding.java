/*
 * Declares the typed handle for fragment_my: an ImageView, a RecyclerView and a TextView, with no
 * included layouts. The concrete subclass casts these from its mapped slots and passes them to the
 * protected constructor. The static inflate and bind overloads default the component through
 * DataBindingUtil and forward to the deprecated overloads, which target R.layout.fragment_my.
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
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.kaitu.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvMy;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are in field-name order. The subclass supplies ivHeader from slot 1, rvMy from slot
   * 3 and tvName from slot 2.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      RecyclerView rvMy,
      TextView tvName) {
    // _localFieldCount is 0 for this layout, because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.rvMy = rvMy;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my under root. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and returned detached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_my view and casts the binding to this type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
