/*
 * Contact page with a back button and two tappable texts. Each text copies the same fixed id
 * string to the system clipboard and shows a centered toast. setListener runs after super.setView
 * so that the binding already exists.
 */
package com.branelin.kaitu.ui.my.setting.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityContactUsBinding;

public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {

    public static void start(Context context){
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void setLayout(){
        layoutId = R.layout.activity_contact_us;
    }

    @Override
    protected void setView(){
        super.setView();
        setListener();
    }

    private void setListener(){
        mBinding.back.btnBack.setOnClickListener(view -> {
            finish();
        });
        //复制微信号
        mBinding.tvCashTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "text" is only the clip's label. The copied value is a literal repeated in the
                // handler below, so both copies must change together.
                ClipData clip = ClipData.newPlainText("text", "contact_demo_id");
                // 获得剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置剪贴板内容
                cm.setPrimaryClip(clip);
                ToastUtil.showCenterOnlyText("复制成功！", Toast.LENGTH_LONG);
            }
        });
        // Second tap target, with the same copy and toast as above.
        mBinding.tvCopyTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipData clip = ClipData.newPlainText("text", "contact_demo_id");
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置剪贴板内容
                cm.setPrimaryClip(clip);
                ToastUtil.showCenterOnlyText("复制成功！", Toast.LENGTH_LONG);
            }
        });
    }

}
