/*
 * Holds the tabLayout and viewPager2 views of the activity_photo_picker layout. Static methods
 * obtain the binding either by inflating the layout or by binding an existing root view. Every
 * inflate path calls inflateInternal with R.layout.activity_photo_picker, and every bind path
 * calls the base bind with the same id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branelin.kaitu.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPhotoPickerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The subclass passes tabLayout from slot 2 and viewPager2 from slot 1, so the slot order is the
   * reverse of the parameter order.
   */
  protected ActivityPhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when root should supply layout parameters or receive the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPickerBinding>inflateInternal(inflater, R.layout.activity_photo_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPickerBinding>inflateInternal(inflater, R.layout.activity_photo_picker, null, false, component);
  }

  public static ActivityPhotoPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_photo_picker.
    return (ActivityPhotoPickerBinding)bind(component, view, R.layout.activity_photo_picker);
  }
}
