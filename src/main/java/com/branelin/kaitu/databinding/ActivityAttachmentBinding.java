/*
 * Holds typed references to the attachment layout, which nests two included bindings: the back
 * button and a refresh view from the shared common module. The inflate overloads differ only in
 * whether a parent and a binding component are given, and all reach inflateInternal with the same
 * layout id. bind retrieves and casts the binding of an existing view. The concrete subclass
 * supplies every field through the protected constructor.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.common.databinding.LayoutRefreshViewBinding;
import com.branelin.kaitu.R;

/**
 * back and refreshView are bindings of included layouts, not views. Reach their inner views
 * through those bindings.
 */
public abstract class ActivityAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutRefreshViewBinding refreshView;

  /**
   * This root field is the layout's top LinearLayout, distinct from the ViewGroup parameter also
   * named root in the inflate methods.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvTitle;

  /**
   * Within this constructor the parameter root shadows the field, which is why the assignment
   * needs this.root.
   */
  protected ActivityAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back, View divider, LayoutRefreshViewBinding refreshView, LinearLayout root,
      TextView tvContact, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.divider = divider;
    this.refreshView = refreshView;
    this.root = root;
    this.tvContact = tvContact;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentBinding>inflateInternal(inflater, R.layout.activity_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentBinding>inflateInternal(inflater, R.layout.activity_attachment, null, false, component);
  }

  public static ActivityAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for this layout id.
    return (ActivityAttachmentBinding)bind(component, view, R.layout.activity_attachment);
  }
}
