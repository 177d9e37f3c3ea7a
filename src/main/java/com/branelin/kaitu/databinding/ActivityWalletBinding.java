/*
 * Declares the view references for the wallet screen, including the back button layout as a nested
 * BackBtnDarkBinding, plus static factories. The inflate overloads pass R.layout.activity_wallet
 * to inflateInternal with either the default component or one supplied by the caller. The bind
 * overloads attach to a view already inflated from that layout. A concrete subclass fills the
 * final fields through the protected constructor.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {

    /**
     * This is a binding, not a view: the included back_btn_dark layout's own views are reached
     * through it, such as back.btnBack.
     */
    @NonNull
    public final com.branelin.kaitu.databinding.BackBtnDarkBinding back;

    @NonNull
    public final android.widget.Button btnApply;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView tvMoney;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The subclass passes the views in exactly this parameter order after _localFieldCount.
     */
    protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branelin.kaitu.databinding.BackBtnDarkBinding back
        , android.widget.Button btnApply
        , android.view.View divider
        , android.widget.TextView tvMoney
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnApply = btnApply;
        this.divider = divider;
        this.tvMoney = tvMoney;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated detached and the caller must attach it.
     */
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
    }

    /**
     * Uses the default component. The view must come from activity_wallet.
     */
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
    }

}
