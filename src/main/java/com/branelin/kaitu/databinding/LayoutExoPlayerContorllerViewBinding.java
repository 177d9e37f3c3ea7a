/*
 * Wraps the layout_exo_player_contorller_view layout, whose root is a PlayerControlView, so
 * getRoot and controlView return the same object. inflate creates the layout unattached and adds
 * it to the parent only on request. It then passes the root to bind, which checks it for null and
 * casts it to build the binding.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.branelin.kaitu.R;

import java.util.Objects;

public final class LayoutExoPlayerContorllerViewBinding implements ViewBinding {
  @NonNull
  private final PlayerControlView rootView;

  @NonNull
  public final PlayerControlView controlView;

  private LayoutExoPlayerContorllerViewBinding(@NonNull PlayerControlView rootView,
      @NonNull PlayerControlView controlView) {
    this.rootView = rootView;
    this.controlView = controlView;
  }

  @Override
  @NonNull
  public PlayerControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlayerContorllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView keeps bind working on the inflated
   * root rather than on the parent. parent must be non-null when attachToParent is true, since
   * addView is called on it.
   */
  @NonNull
  public static LayoutExoPlayerContorllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exo_player_contorller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a PlayerControlView fails the cast with ClassCastException. A null root
   * fails earlier with a NullPointerException naming rootView.
   */
  @NonNull
  public static LayoutExoPlayerContorllerViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The layout's root is itself the control view.
    PlayerControlView controlView = (PlayerControlView) rootView;

    return new LayoutExoPlayerContorllerViewBinding((PlayerControlView) rootView, controlView);
  }
}
