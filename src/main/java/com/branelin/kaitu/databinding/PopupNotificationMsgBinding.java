/*
 * View binding for popup_notification_msg that wraps a LinearLayout root and its single permission
 * tip text view, created by inflate or bind.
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

public final class PopupNotificationMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipPermission;

  private PopupNotificationMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTipPermission) {
    this.rootView = rootView;
    this.tvTipPermission = tvTipPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately so bind always runs on
    // the inflated root.
    View root = inflater.inflate(R.layout.popup_notification_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationMsgBinding bind(@NonNull View rootView) {
    int id;
    // If tv_tip_permission is not found, control leaves the block and the exception message
    // carries that id's resource name.
    missingId: {
      id = R.id.tv_tip_permission;
      TextView tvTipPermission = rootView.findViewById(id);
      if (tvTipPermission == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new PopupNotificationMsgBinding((LinearLayout) rootView, tvTipPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
