/*
 * Screen that only inflates its layout. start launches it with no extras, and the current user is
 * fetched from UserManager when the activity object is constructed.
 */
package com.branelin.kaitu.ui.my.setting.ctbtQuotaMng;

import android.content.Context;
import android.content.Intent;

import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityCtbtQuotaMngBinding;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;

public class CtbtQuotaMngActivity extends BaseActivity<ActivityCtbtQuotaMngBinding> {
    private User my = UserManager.get().getUser();

    public static void start(Context context){
        Intent intent = new Intent(context, CtbtQuotaMngActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void setLayout(){
        layoutId = R.layout.activity_ctbt_quota_mng;
    }
}
