/*
 * Binds the layout_player_view layout, three ImageViews and a ProgressBar, whose views are
 * inflated straight into a parent that becomes the binding's root. bind finds each view by id
 * under the given root. It either returns a binding holding all four views or throws, naming the
 * first one it could not find.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.branelin.kaitu.R;

public final class LayoutPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView blurBackground;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView playBtn;

  private LayoutPlayerViewBinding(@NonNull View rootView, @NonNull ImageView blurBackground,
      @NonNull ImageView cover, @NonNull ProgressBar loading, @NonNull ImageView playBtn) {
    this.rootView = rootView;
    this.blurBackground = blurBackground;
    this.cover = cover;
    this.loading = loading;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with the parent as the attach target, so its views join the parent
   * directly and bind searches from the parent. A null parent is rejected up front with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPlayerViewBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.blur_background;
      ImageView blurBackground = rootView.findViewById(id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      return new LayoutPlayerViewBinding(rootView, blurBackground, cover, loading, playBtn);
    }
    // id still holds the last id tried. For example, if blur_background and cover are found but
    // loading is not, the message carries the fully qualified resource name of R.id.loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
