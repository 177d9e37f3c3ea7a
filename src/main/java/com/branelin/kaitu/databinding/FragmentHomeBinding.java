/*
 * Declares the typed handle for fragment_home, exposing three TextViews, a TabLayout and a
 * ViewPager2. The fields are assigned once in the protected constructor from views the concrete
 * subclass supplies. The inflate and bind overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those work against
 * R.layout.fragment_home.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branelin.kaitu.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGps;

  @NonNull
  public final TextView btnScreen;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters follow field-name order. FragmentHomeBindingImpl fills them from slots 4, 3, 2, 1
   * and 5.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGps,
      TextView btnScreen,
      TextView btnSearch,
      TabLayout tabLayout,
      ViewPager2 viewPager2) {
    // _localFieldCount sizes the observer table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGps = btnGps;
    this.btnScreen = btnScreen;
    this.btnSearch = btnSearch;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and stays detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_home view and casts the resulting binding to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
