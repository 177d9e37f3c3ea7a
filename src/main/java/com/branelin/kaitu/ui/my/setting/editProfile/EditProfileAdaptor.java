/*
 * Binds each EditProfileModel to a setting_item row, with the title in the left label and the
 * content in the content view; BaseQuickAdapter inflates the layout given to the constructor and
 * calls convert once per row.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.SettingItemBinding;

public class EditProfileAdaptor extends BaseQuickAdapter<EditProfileModel, BaseDataBindingHolder<SettingItemBinding>> {

    public EditProfileAdaptor() {
        super(R.layout.setting_item);
    }

    @Override
    protected void convert(BaseDataBindingHolder<SettingItemBinding> holder, EditProfileModel item) {
        SettingItemBinding binding = holder.getDataBinding();
        // When the holder has no data binding, the row is left as it is and nothing is thrown.
        if (binding == null) {
            return;
        }
        binding.labelLeft.setText(item.title);
        binding.tvContent.setText(item.content);
    }
}
