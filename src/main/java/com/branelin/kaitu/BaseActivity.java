package com.branelin.kaitu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-bound screens: a subclass names its layout in setLayout(), gets it bound into
 * mBinding, then sets up its views in setView().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected int layoutId;
    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        mBinding = DataBindingUtil.setContentView(this, layoutId);
        setView();
    }

    protected abstract void setLayout();

    protected void setView() {
    }
}
