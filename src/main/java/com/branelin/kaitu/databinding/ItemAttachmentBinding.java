/*
 * Declares the binding type for the item_attachment layout, exposing an image, a name TextView, a
 * state TextView and the LinearLayout root itself, the last as the field root. Instances come from
 * the inflate overloads, which delegate to ViewDataBinding.inflateInternal with
 * R.layout.item_attachment, or from bind on a view inflated from that layout. Overloads lacking a
 * component forward DataBindingUtil.getDefaultComponent().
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

public abstract class ItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttachment;

  /**
   * The Impl subclass passes bindings[0], the mapped root, here, so this field and _root refer to
   * the same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvState;

  protected ItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAttachment,
      LinearLayout root,
      TextView tvAttachmentName,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttachment = ivAttachment;
    this.root = root;
    this.tvAttachmentName = tvAttachmentName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
  }

  public static ItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAttachmentBinding)bind(component, view, R.layout.item_attachment);
  }
}
