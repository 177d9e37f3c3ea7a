/*
 * Declares the typed handle for fragment_gallery, exposing eight views as public final fields,
 * with no included layouts. Each field is filled once by the protected constructor from values the
 * concrete subclass casts out of its mapped slots. The inflate overloads without a component
 * default to DataBindingUtil's default component and forward to the deprecated overloads, which
 * call inflateInternal with R.layout.fragment_gallery. bind instead wraps a view that was already
 * inflated.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.kaitu.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOpenPermission;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final MaterialButton btnTitle;

  @NonNull
  public final FrameLayout loadingRoot;

  @NonNull
  public final LinearLayout rootPermissionTip;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvPhotoSet;

  /**
   * Arguments arrive in field-name order, not layout order. FragmentGalleryBindingImpl maps them
   * from slots, for example btnClose from slot 1 and btnOpenPermission from slot 7.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView btnOpenPermission,
      TextView btnRight,
      MaterialButton btnTitle,
      FrameLayout loadingRoot,
      LinearLayout rootPermissionTip,
      RecyclerView rvPhoto,
      RecyclerView rvPhotoSet) {
    // _localFieldCount sizes the observer table. The subclass passes 0, since nothing here is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOpenPermission = btnOpenPermission;
    this.btnRight = btnRight;
    this.btnTitle = btnTitle;
    this.loadingRoot = loadingRoot;
    this.rootPermissionTip = rootPermissionTip;
    this.rvPhoto = rvPhoto;
    this.rvPhotoSet = rvPhotoSet;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up DataBindingUtil's default component before the real inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root without parent layout
    // params.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_gallery and casts it to this
    // type.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
