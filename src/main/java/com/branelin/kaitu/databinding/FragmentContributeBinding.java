/*
 * Holds typed references to the TabLayout and ViewPager2 of the fragment_contribute layout and
 * provides static inflate and bind factories. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_contribute.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentContributeBinding extends ViewDataBinding {
  /**
   * The tab strip; this binding does not connect it to viewPager2, so any such linking happens
   * elsewhere.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The ViewPager2 from the layout.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the two views and hands the observed field count to ViewDataBinding.
   */
  protected FragmentContributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * attachToRoot follows LayoutInflater rules: true adds to root, false only borrows its layout
   * parameters.
   */
  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContributeBinding>inflateInternal(inflater, R.layout.fragment_contribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the caller adds the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContributeBinding>inflateInternal(inflater, R.layout.fragment_contribute, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_contribute, using the default component.
   */
  public static FragmentContributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContributeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContributeBinding)bind(component, view, R.layout.fragment_contribute);
  }
}
