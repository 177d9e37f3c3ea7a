/*
 * Binds each Brand to the item_contribute_brand layout through data binding, setting only its
 * name. Implementing LoadMoreModule gives the adapter the paging footer that the brand list
 * fragment drives.
 */
package com.branelin.kaitu.ui.contribute.brand;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemContributeBrandBinding;
import com.branelin.kaitu.model.Brand;

public class ContributeBrandAdapter extends BaseQuickAdapter<Brand, BaseDataBindingHolder<ItemContributeBrandBinding>> implements LoadMoreModule {

    public ContributeBrandAdapter() {
        super(R.layout.item_contribute_brand);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemContributeBrandBinding> holder, Brand brand) {
        holder.getDataBinding().tvName.setText(brand.name);
    }
}
