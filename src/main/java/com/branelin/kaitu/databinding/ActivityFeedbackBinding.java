/*
 * Declares the feedback screen's binding: the included back-button binding, a description EditText
 * and a Button, each a public final field set by the protected constructor. All static inflate and
 * bind methods target R.layout.activity_feedback. The non-deprecated overloads supply
 * DataBindingUtil's default component, and the deprecated ones take the component as an argument.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final BackBtnDarkBinding back;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final Button rightBtn;

  /**
   * The parameter order here, etDesc before rightBtn, fixes the argument order a subclass must
   * use, whatever slots the views sit in.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      EditText etDesc,
      Button rightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etDesc = etDesc;
    this.rightBtn = rightBtn;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; attachToRoot decides whether the layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_feedback is what makes the cast result this binding type.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller gets a detached layout and adds it itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the base bind returns; the view is expected to be this layout's root.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
