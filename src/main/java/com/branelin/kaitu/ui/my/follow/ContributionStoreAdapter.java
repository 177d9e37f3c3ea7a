/*
 * Binds Store rows into a load-more list for the followed-stores screen, filling name, address and
 * a bracketed type label, with the contribute button always hidden.
 */
package com.branelin.kaitu.ui.my.follow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemContributeStoreBinding;
import com.branelin.kaitu.model.Store;

/**
 * Implementing LoadMoreModule is what makes getLoadMoreModule available to the activity for
 * paging.
 */
public class ContributionStoreAdapter
        extends BaseQuickAdapter<Store, BaseDataBindingHolder<ItemContributeStoreBinding>>
        implements LoadMoreModule {

    public ContributionStoreAdapter() {
        super(R.layout.item_contribute_store);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemContributeStoreBinding> holder, Store item) {
        ItemContributeStoreBinding binding = holder.getDataBinding();
        binding.tvName.setText(item.name);
        binding.tvAddress.setText(item.address);
        // Type 0, 1 and 2 map to shop, street and scenic-spot labels; any other value leaves the
        // label blank, e.g. type 5 shows nothing.
        String typeName = "";
        if (item.type == 0) {
            typeName = "(店)";
        } else if (item.type == 1) {
            typeName = "(街)";
        } else if (item.type == 2) {
            typeName = "(景点)";
        }
        binding.tvType.setText(typeName);
        binding.btnCtbt.setVisibility(View.GONE);
    }
}
