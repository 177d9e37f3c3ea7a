/*
 * Wraps the layout_exo_player_view layout, whose root is a PlayerView, exposing that one object
 * both as getRoot and as playerView. inflate builds the layout detached and adds it to the parent
 * only on request. It then passes the root to bind, which rejects null and casts the root to
 * PlayerView.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.branelin.kaitu.R;

import java.util.Objects;

public final class LayoutExoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView playerView;

  private LayoutExoPlayerViewBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. If attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exo_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another view type throws ClassCastException at the cast, after the null check has
   * passed.
   */
  @NonNull
  public static LayoutExoPlayerViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The layout's root is itself the player view.
    PlayerView playerView = (PlayerView) rootView;

    return new LayoutExoPlayerViewBinding((PlayerView) rootView, playerView);
  }
}
