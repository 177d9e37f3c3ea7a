/*
 * View binding for setting_section_head, whose binding holds only its FrameLayout root and no
 * child view fields.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelin.kaitu.R;

public final class SettingSectionHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SettingSectionHeadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding the view to it is a separate step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSectionHeadBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with an NPE naming the parameter, before the FrameLayout cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new SettingSectionHeadBinding((FrameLayout) rootView);
  }
}
