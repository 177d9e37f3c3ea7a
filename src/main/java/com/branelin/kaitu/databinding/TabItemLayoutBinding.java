/*
 * Wraps an inflated tab item layout whose root is a LinearLayout and exposes its indicator view
 * and text view as final fields. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each child by id and either builds the object or throws, naming the first id
 * it could not find.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelin.kaitu.R;

public final class TabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tabText;

  private TabItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View tabIndicator,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so when a lookup breaks out of this block the
    // message below names exactly that view.
    missingId: {
      id = R.id.tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new TabItemLayoutBinding((LinearLayout) rootView, tabIndicator, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
