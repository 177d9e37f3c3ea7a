package com.branelin.kaitu.ui.my.copyright;

import android.content.Context;
import android.content.Intent;

import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityCopyrightBinding;

public class CopyrightActivity extends BaseActivity<ActivityCopyrightBinding> {

    /**
     * Launches the screen from any context; no extras are passed, since the page reads nothing
     * from its intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CopyrightActivity.class));
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_copyright;
    }

    @Override
    protected void setView() {
        super.setView();
        mBinding.back.btnBack.setOnClickListener(view -> finish());
    }

}
