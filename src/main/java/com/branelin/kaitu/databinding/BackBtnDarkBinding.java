/*
 * Declares the single button of the back_btn_dark layout and the static factories for it. Inflate
 * overloads go through inflateInternal with R.layout.back_btn_dark, using the default component
 * unless one is passed. Bind overloads attach to an existing view of that layout. The wallet and
 * verification bindings each hold an instance of this type for their included back button.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class BackBtnDarkBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnBack;

    /**
     * btnBack is final and set once here, with the value supplied by the concrete subclass.
     */
    protected BackBtnDarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
    }

    @NonNull
    public static BackBtnDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BackBtnDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BackBtnDarkBinding>inflateInternal(inflater, R.layout.back_btn_dark, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the inflater does not apply the button's layout_ attributes.
     */
    @NonNull
    public static BackBtnDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BackBtnDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BackBtnDarkBinding>inflateInternal(inflater, R.layout.back_btn_dark, null, false, component);
    }

    /**
     * The view passed must be the root of a back_btn_dark layout.
     */
    public static BackBtnDarkBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BackBtnDarkBinding bind(@NonNull View view, @Nullable Object component) {
        return (BackBtnDarkBinding)bind(component, view, R.layout.back_btn_dark);
    }

}
