/*
 * Typed handle on the activity_edit_name layout, with seventeen final fields: five EditTexts, five
 * LinearLayouts, four TextViews, a Button, a Spinner and the included back-button binding. Static
 * factories inflate the layout or attach to an already built root view. All of them end in
 * inflateInternal or the library's bind with this layout id, using the default component when none
 * is passed.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityEditNameBinding extends ViewDataBinding {
  /**
   * This is the binding of the included back-button layout, not a View, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LinearLayout calendarBox;

  @NonNull
  public final LinearLayout customBar;

  @NonNull
  public final TextView customIconRight;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etGenderCustom;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final LinearLayout femaleBar;

  @NonNull
  public final TextView femaleIconRight;

  @NonNull
  public final LinearLayout genderBox;

  @NonNull
  public final LinearLayout maleBar;

  @NonNull
  public final TextView maleIconRight;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order. Each is assigned once to a final field, so the
   * set of views cannot change after construction.
   */
  protected ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      Button btnRight,
      LinearLayout calendarBox,
      LinearLayout customBar,
      TextView customIconRight,
      EditText etCity,
      EditText etDesc,
      EditText etGenderCustom,
      EditText etName,
      EditText etSchool,
      LinearLayout femaleBar,
      TextView femaleIconRight,
      LinearLayout genderBox,
      LinearLayout maleBar,
      TextView maleIconRight,
      Spinner spinner,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnRight = btnRight;
    this.calendarBox = calendarBox;
    this.customBar = customBar;
    this.customIconRight = customIconRight;
    this.etCity = etCity;
    this.etDesc = etDesc;
    this.etGenderCustom = etGenderCustom;
    this.etName = etName;
    this.etSchool = etSchool;
    this.femaleBar = femaleBar;
    this.femaleIconRight = femaleIconRight;
    this.genderBox = genderBox;
    this.maleBar = maleBar;
    this.maleIconRight = maleIconRight;
    this.spinner = spinner;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; this is the overload that needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params apply and the
    // caller must add the returned root.
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, null, false, component);
  }

  public static ActivityEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_edit_name tree for the cast to hold.
    return (ActivityEditNameBinding)bind(component, view, R.layout.activity_edit_name);
  }
}
