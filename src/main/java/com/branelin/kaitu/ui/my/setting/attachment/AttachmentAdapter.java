/*
 * Binds each Attachment to an item_attachment row. The row gets a fixed label chosen by type, a
 * status text chosen by state and whether a url exists, and a Glide thumbnail with 2dp rounded
 * corners. It implements the library's LoadMoreModule.
 */
package com.branelin.kaitu.ui.my.setting.attachment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemAttachmentBinding;
import com.branelin.kaitu.model.Attachment;
import com.branelin.kaitu.utils.PixUtil;

public class AttachmentAdapter extends BaseQuickAdapter<Attachment, BaseDataBindingHolder<ItemAttachmentBinding>>
        implements LoadMoreModule {

    public AttachmentAdapter() {
        super(R.layout.item_attachment);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAttachmentBinding> helper, Attachment item) {
        ItemAttachmentBinding binding = helper.getDataBinding();

        // Types outside 0–3 leave the label empty.
        String name = "";
        if (item.type == 0) {
            name = "收款码";
        }

        if (item.type == 1) {
            name = "身份证";
        }

        if (item.type == 2) {
            name = "手持身份证";
        }

        if (item.type == 3) {
            name = "半生自拍照";
        }

        binding.tvAttachmentName.setText(name);

        // State text is set only when an upload exists (url non-null). States other than 0 and 1
        // keep the layout's text.
        binding.tvState.setText("未上传");
        // Example: state 0 with a url reads as in review. State 0 with a null url keeps the
        // default text.
        if (item.state == 0 && item.url != null) {
            binding.tvState.setText("审核中");
        }

        if (item.state == 1 && item.url != null) {
            binding.tvState.setText("已通过");
        }

        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(PixUtil.dp2px(2)));

        // State 4 or a missing url clears the image explicitly. Otherwise a recycled row would
        // keep the previous item's picture.
        if (item.state != 4 && item.url != null) {
            Glide.with(getContext())
                    .load(item.url)
                    .apply(options)
                    .into(binding.ivAttachment);
        } else {
            Glide.with(getContext()).clear(binding.ivAttachment);
        }
    }

}
