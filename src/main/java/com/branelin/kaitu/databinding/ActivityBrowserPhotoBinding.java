/*
 * Holds typed references to the photo browser layout: a pager, a thumbnail list, back and done
 * buttons, an index label, a selection view and a loading frame. Static factories inflate the
 * layout or bind to an existing view. All of them end in inflateInternal or the parent's bind with
 * this layout's id, and the overloads without a component use the default component.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branelin.kaitu.R;

public abstract class ActivityBrowserPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final FrameLayout loadingRoot;

  @NonNull
  public final RecyclerView rvThumb;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View selectV;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The subclass passes views in this parameter order after locating them; _localFieldCount is its
   * count of observed fields.
   */
  protected ActivityBrowserPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack,
      TextView btnDone,
      TextView indexTv,
      FrameLayout loadingRoot,
      RecyclerView rvThumb,
      View selectV,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.indexTv = indexTv;
    this.loadingRoot = loadingRoot;
    this.rvThumb = rvThumb;
    this.selectV = selectV;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityBrowserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the given parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserPhotoBinding>inflateInternal(inflater, R.layout.activity_browser_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so parent layout params are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserPhotoBinding>inflateInternal(inflater, R.layout.activity_browser_photo, null, false, component);
  }

  public static ActivityBrowserPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's result, which is the binding for this layout id.
    return (ActivityBrowserPhotoBinding)bind(component, view, R.layout.activity_browser_photo);
  }
}
