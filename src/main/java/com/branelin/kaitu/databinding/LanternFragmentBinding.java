/*
 * Holds typed references to the views of the lantern_fragment layout: a ViewPager2, a LinearLayout
 * with an AppCompatImageView, a TextView, two FrameLayouts (one of them the root) and a
 * MaterialButton. The fields are final and set only through the protected constructor, which a
 * concrete subclass calls with the views it has located. The base class keeps the root view, the
 * component and the field count. The static inflate methods build the layout and return its
 * binding, and bind attaches to a view that is already inflated. The overloads without a component
 * use the library default.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.branelin.kaitu.R;

public abstract class LanternFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout botCustomView;

  @NonNull
  public final MaterialButton btnDetail;

  @NonNull
  public final AppCompatImageView ivSelectDotPhotoPreview;

  @NonNull
  public final LinearLayout llDotIndicatorPhotoPreview;

  /**
   * This field holds the layout's outer FrameLayout. The static inflate methods cannot see it, so
   * inside them root always means the parameter, the parent ViewGroup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTextIndicatorPhotoPreview;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The argument order must match the subclass call, where each view comes from a fixed slot of
   * the mapped bindings array. _localFieldCount counts the observed fields; the implementation
   * passes 0.
   */
  protected LanternFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout botCustomView, MaterialButton btnDetail, AppCompatImageView ivSelectDotPhotoPreview,
      LinearLayout llDotIndicatorPhotoPreview, FrameLayout root, TextView tvTextIndicatorPhotoPreview,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botCustomView = botCustomView;
    this.btnDetail = btnDetail;
    this.ivSelectDotPhotoPreview = ivSelectDotPhotoPreview;
    this.llDotIndicatorPhotoPreview = llDotIndicatorPhotoPreview;
    this.root = root;
    this.tvTextIndicatorPhotoPreview = tvTextIndicatorPhotoPreview;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static LanternFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanternFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lantern_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LanternFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With null as parent and attach set to false, the view comes out detached and without parent
   * layout parameters, so the caller must add it to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static LanternFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lantern_fragment, null, false, component);
  }

  /**
   * The view should be the root of an inflated lantern_fragment layout, because the layout id
   * passed along is fixed.
   */
  public static LanternFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanternFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanternFragmentBinding)bind(component, view, R.layout.lantern_fragment);
  }
}
