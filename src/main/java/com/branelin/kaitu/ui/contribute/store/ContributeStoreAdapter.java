/*
 * Binds each Store into an item_contribute_store row, turning its numeric type and review state
 * into short label texts and enabling the row's buttons only for state 1. It supports the
 * load-more module so a fragment can append pages of rows.
 */
package com.branelin.kaitu.ui.contribute.store;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemContributeStoreBinding;
import com.branelin.kaitu.model.Store;

public class ContributeStoreAdapter extends BaseQuickAdapter<Store, BaseDataBindingHolder<ItemContributeStoreBinding>>
        implements LoadMoreModule {
    public ContributeStoreAdapter() {
        super(R.layout.item_contribute_store);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemContributeStoreBinding> holder, Store store) {
        ItemContributeStoreBinding bind = holder.getDataBinding();
        bind.tvName.setText(store.name);
        bind.tvAddress.setText(store.address);
        // Types 0, 1 and 2 get a bracketed label; any other type leaves the label blank.
        String text = "";
        if (store.type == 0) text = "(店)";
        else if (store.type == 1) text = "(街)";
        else if (store.type == 2) text = "(景点)";
        bind.tvType.setText(text);
        /*0待审批 1审核通过 2审核驳回3禁用 4删除*/
        text = "";
        if (store.state == 0) {
            text = "未审核";
        } else if (store.state == 2) {
            text = "未通过";
        } else if (store.state == 3) {
            text = "禁用";
        } else if (store.state == 4) {
            text = "已删除";
        }
        bind.tvState.setText(text);
        bind.tvState.setVisibility(store.state == 1 ? View.GONE : View.VISIBLE);
        bind.btnCtbt.setEnabled(store.state == 1);
        bind.btnFollow.setEnabled(store.state == 1);
        // Follow is enabled by state but then hidden for every row.
        bind.btnFollow.setVisibility(View.GONE);
    }
}
