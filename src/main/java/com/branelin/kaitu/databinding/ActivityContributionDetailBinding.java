/*
 * Exposes the views of the activity_contribution_detail layout as typed final fields: the included
 * back-button binding, four buttons, a price editor, a cover image and three text views. It also
 * offers static factories that inflate that layout or attach to an already built root view. Every
 * inflate overload ends in inflateInternal with this layout id, and both bind overloads end in the
 * library's bind. The concrete binding the library returns for the layout supplies the field
 * values.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityContributionDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of the included back-button layout, not a plain View, so its views are
   * reached through its own fields.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnOrigin;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The subclass
   * passes each view already found in the inflated tree, so every field is assigned once and
   * cannot change afterwards.
   */
  protected ActivityContributionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      Button btnDelete,
      Button btnEdit,
      Button btnOrigin,
      Button btnSave,
      EditText etPrice,
      ImageView ivCover,
      TextView tvPrice,
      TextView tvState,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnOrigin = btnOrigin;
    this.btnSave = btnSave;
    this.etPrice = etPrice;
    this.ivCover = ivCover;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityContributionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so this overload differs from the four-argument one
    // only in that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContributionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: with true the inflated tree is added to root. Root may
    // be null, in which case no parent supplies layout params.
    return ViewDataBinding.<ActivityContributionDetailBinding>inflateInternal(inflater, R.layout.activity_contribution_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContributionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContributionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityContributionDetailBinding>inflateInternal(inflater, R.layout.activity_contribution_detail, null, false, component);
  }

  public static ActivityContributionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContributionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_contribution_detail tree for the cast to hold.
    return (ActivityContributionDetailBinding)bind(component, view, R.layout.activity_contribution_detail);
  }
}
