/*
 * Exposes the views of the activity_media_show layout, with static factories that inflate or bind
 * it. These are the included back binding, btnLike and btnMore, three ImageViews and three more
 * TextViews. The fields are public, non-null and final, and a subclass sets each once through the
 * protected constructor. The inflate and bind overloads differ only in whether the caller supplies
 * a parent, an attach choice and a binding component. Any missing argument becomes null, false or
 * DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMediaShowBinding extends ViewDataBinding {
  /**
   * The included back_btn_dark layout is held as its own binding rather than as a view, so its
   * views are reached through this object.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarUser;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvType;

  /**
   * The subclass passes each argument from a numbered slot by position, so this parameter list and
   * that call must change together.
   */
  protected ActivityMediaShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      MaterialButton btnLike,
      TextView btnMore,
      ImageView ivAvatar,
      ImageView ivAvatarUser,
      ImageView ivMedia,
      TextView tvName,
      TextView tvNameUser,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.ivAvatar = ivAvatar;
    this.ivAvatarUser = ivAvatarUser;
    this.ivMedia = ivMedia;
    this.tvName = tvName;
    this.tvNameUser = tvNameUser;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityMediaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource R.layout.activity_media_show decides which view tree is built.
    return ViewDataBinding.<ActivityMediaShowBinding>inflateInternal(inflater, R.layout.activity_media_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityMediaShowBinding>inflateInternal(inflater, R.layout.activity_media_show, null, false, component);
  }

  public static ActivityMediaShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is activity_media_show; the cast narrows the base
    // binding.
    return (ActivityMediaShowBinding)bind(component, view, R.layout.activity_media_show);
  }
}
