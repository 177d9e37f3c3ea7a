/*
 * View binding for tab_item, whose root LinearLayout is itself the tabItem view and which holds
 * one tab text view. inflate and bind both end in bind, which throws with the resource name if
 * tab_text is not found.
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

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabItem;

  @NonNull
  public final TextView tabText;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabItem,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabItem = tabItem;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so parent gives layout params; attaching happens next when asked.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabItem is the root itself, so rootView and tabItem refer to the same object.
      LinearLayout tabItem = (LinearLayout) rootView;

      // id is set before the lookup so a miss reports tab_text in the exception.
      id = R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new TabItemBinding((LinearLayout) rootView, tabItem, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
