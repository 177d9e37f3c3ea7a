/*
 * Holds typed references to the attachment upload layout: an upload button, an attachment image,
 * several text views, a divider and the back-button include. Static inflate overloads reach
 * inflateInternal with the same layout id, differing only in parent, attach choice and binding
 * component. bind returns the existing binding of an already inflated view. A concrete subclass
 * fills all nine fields through the protected constructor, so screens use only this abstract type.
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

import com.google.android.material.button.MaterialButton;
import com.branelin.kaitu.R;

/**
 * Each field is final and set exactly once. btnUpload is a MaterialButton, so Material styling
 * methods are available on it without a cast.
 */
public abstract class ActivityAttachmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine view arguments must follow this order, since each one is assigned to the field in the
   * same position.
   */
  protected ActivityAttachmentUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackBtnDarkBinding back, MaterialButton btnUpload, View divider,
      ImageView ivAttachment, TextView tvApplication, TextView tvName, TextView tvState,
      TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnUpload = btnUpload;
    this.divider = divider;
    this.ivAttachment = ivAttachment;
    this.tvApplication = tvApplication;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is the usual path when no custom component is
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentUploadBinding>inflateInternal(inflater, R.layout.activity_attachment_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the caller decides where it goes.
    return ViewDataBinding.<ActivityAttachmentUploadBinding>inflateInternal(inflater, R.layout.activity_attachment_upload, null, false, component);
  }

  public static ActivityAttachmentUploadBinding bind(@NonNull View view) {
    // The view must come from this layout, and the matching binding for it is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAttachmentUploadBinding)bind(component, view, R.layout.activity_attachment_upload);
  }
}
