/*
 * Binds the layout_simple_exo_player_view layout, whose content is inflated into a parent that
 * then serves as the binding's root. The binding exposes the layout's one AspectRatioFrameLayout.
 * bind finds that frame by id and throws, naming the id, if it is absent.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.branelin.kaitu.R;

public final class LayoutSimpleExoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  private LayoutSimpleExoPlayerViewBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame) {
    this.rootView = rootView;
    this.exoContentFrame = exoContentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before inflation. The layout's views are added directly into parent,
   * so bind runs on parent itself.
   */
  @NonNull
  public static LayoutSimpleExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_simple_exo_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleExoPlayerViewBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its id.
    int id;
    missingId: {
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      return new LayoutSimpleExoPlayerViewBinding(rootView, exoContentFrame);
    }
    // Only exo_content_frame can reach here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
