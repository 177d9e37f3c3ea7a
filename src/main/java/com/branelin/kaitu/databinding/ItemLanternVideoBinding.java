/*
 * Gives typed access to the video player view in the item_lantern_video layout. It builds that
 * binding either by inflating the layout or by wrapping a view already inflated from it. Every
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and hands
 * off to its twin that takes one. So all inflation ends in inflateInternal with
 * R.layout.item_lantern_video, and all binding ends in the base class bind.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;
import com.branelin.kaitu.lantern.LanternVideoView;

public abstract class ItemLanternVideoBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass finds under the player_view id, so
   * it is available as soon as inflate or bind returns.
   */
  @NonNull
  public final LanternVideoView playerView;

  /**
   * Called only by subclasses, which pass in the player view they located.
   */
  protected ItemLanternVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LanternVideoView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static ItemLanternVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanternVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanternVideoBinding>inflateInternal(inflater, R.layout.item_lantern_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanternVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanternVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanternVideoBinding>inflateInternal(inflater, R.layout.item_lantern_video, null, false, component);
  }

  public static ItemLanternVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanternVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanternVideoBinding)bind(component, view, R.layout.item_lantern_video);
  }
}
