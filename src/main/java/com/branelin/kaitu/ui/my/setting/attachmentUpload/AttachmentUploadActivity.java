/*
 * Shows one attachment's image, name, optional tip and optional application note, and opens the
 * upload screen for its type. start packs the type and the Parcelable attachment into the intent,
 * and setView reads them back, fills the texts and wires the back and upload buttons. setImageUI
 * draws the image and sets the upload button's state, both on open and each time an Attachment
 * arrives on the "update_attachment" event bus channel. That observer replaces mAttachment, so the
 * screen then shows the newest attachment.
 */
package com.branelin.kaitu.ui.my.setting.attachmentUpload;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityAttachmentUploadBinding;
import com.branelin.kaitu.model.Attachment;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.attachment.UploadAttachmentActivity;
import com.branelin.kaitu.utils.PixUtil;

//附件详情→图片显示、挂图名称、【重传】功能
public class AttachmentUploadActivity extends BaseActivity<ActivityAttachmentUploadBinding> {

    private User my = UserManager.get().getUser();

    private int mType;//分类号

    private Attachment mAttachment;//挂图

    /**
     * The attachment must not be null, since its type is read here; both extras are read back in
     * setView.
     */
    public static void start(Context context, Attachment attachment){
        Intent intent = new Intent(context, AttachmentUploadActivity.class);
        intent.putExtra("type", attachment.type);
        intent.putExtra("attachment", attachment);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout(){
        layoutId = R.layout.activity_attachment_upload;
    }

    @Override
    protected void setView(){
        super.setView();
        // Falls back to -1 when the extra is absent, and is forwarded unchanged to the upload
        // screen.
        mType = getIntent().getIntExtra("type",-1);
        mAttachment = getIntent().getParcelableExtra("attachment");
        setImageUI();
        // Reads mAttachment directly, so the screen must be opened with the attachment extra, as
        // start does.
        mBinding.tvName.setText(mAttachment.name);
        // Tip and application each show only when non-null; an empty string still makes its view
        // visible.
        if(mAttachment.tip != null){
            mBinding.tvTip.setVisibility(View.VISIBLE);
            mBinding.tvTip.setText(mAttachment.tip);
        }else{
            mBinding.tvTip.setVisibility(View.GONE);
        }
        if(mAttachment.application != null){
            mBinding.tvApplication.setVisibility(View.VISIBLE);
            mBinding.tvApplication.setText("提示：" + mAttachment.application);
        }else{
            mBinding.tvApplication.setVisibility(View.GONE);
        }
        mBinding.back.btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                finish();
            }
        });
        mBinding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the type is passed on; this screen hears of a new attachment only through
                // the observer below.
                Intent intent = new Intent(AttachmentUploadActivity.this, UploadAttachmentActivity.class);
                intent.putExtra("type",mType);
                startActivity(intent);
            }
        });
        // Bound to this activity as lifecycle owner, so the subscription ends with the activity.
        LiveEventBus.get("update_attachment", Attachment.class).observe(this, new Observer<Attachment>() {
            @Override
            public void onChanged(Attachment attachment) {
                mAttachment = attachment;
                setImageUI();
            }
        });
    }

    private void setImageUI(){
        if(mAttachment != null){
            // Corner radius is 2 dp converted to pixels.
            RequestOptions ro = new RequestOptions().transform(new RoundedCorners(PixUtil.dp2px(2)));
            Glide.with(this).load(mAttachment.url).apply(ro).into(mBinding.ivAttachment);
            // With a url, state 0 shows the state text and hides upload, and state 1 or more
            // relabels the button. A null url or a negative state leaves the views as they were.
            // Nothing here makes the button visible again, so after an update from state 0 to 1 it
            // stays hidden.
            if(mAttachment.url != null && mAttachment.state == 0){
                mBinding.tvState.setVisibility(View.VISIBLE);
                mBinding.btnUpload.setVisibility(View.GONE);
            }
            if(mAttachment.url != null && mAttachment.state >= 1){
                mBinding.btnUpload.setText("重传");
            }
        }
    }
}
