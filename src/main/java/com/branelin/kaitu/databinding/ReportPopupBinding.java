/*
 * Base data binding for the report_popup layout, holding its divider, recycler view and title text
 * view; it declares no bindable variables. Static inflate and bind methods create instances
 * through ViewDataBinding using layout id R.layout.report_popup and the default component unless
 * one is passed.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.kaitu.R;

public abstract class ReportPopupBinding extends ViewDataBinding {
  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleReport;

  /**
   * The three views arrive already resolved from the subclass and are kept as public final fields.
   */
  protected ReportPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider2, RecyclerView recyclerView, TextView titleReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider2 = divider2;
    this.recyclerView = recyclerView;
    this.titleReport = titleReport;
  }

  @NonNull
  public static ReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportPopupBinding>inflateInternal(inflater, R.layout.report_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ReportPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is a detached view.
    return ViewDataBinding.<ReportPopupBinding>inflateInternal(inflater, R.layout.report_popup, null, false, component);
  }

  @NonNull
  public static ReportPopupBinding bind(@NonNull View view) {
    // Binds to an existing report_popup view rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ReportPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means view must have come from report_popup.
    return (ReportPopupBinding)bind(component, view, R.layout.report_popup);
  }
}
