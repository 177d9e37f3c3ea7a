/*
 * Binds each Media to a contribution row: cover image, store name with a type tag, price, an
 * origin label and a colored review status. It implements LoadMoreModule so the hosting activity
 * can attach its load-more footer and listener.
 */
package com.branelin.kaitu.ui.my.contribution;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemContributionBinding;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.Store;

public class ContributionAdapter extends BaseQuickAdapter<Media, BaseDataBindingHolder<ItemContributionBinding>>
        implements LoadMoreModule {

    public ContributionAdapter() {
        super(R.layout.item_contribution);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemContributionBinding> holder, Media item) {
        ItemContributionBinding binding = holder.getDataBinding();
        Context context = binding.getRoot().getContext();
        Glide.with(binding.getRoot()).load(item.url).centerCrop().into(binding.ivCover);

        Store store = item.store;
        // Rows are recycled, so the no-store branch clears both texts; without it a row would keep
        // the previous item's store name and tag.
        if (store != null) {
            binding.tvNameStore.setText(store.name);
            String typeStr = "";
            // Only types 0, 1 and 2 get a tag, and any other value shows an empty tag.
            if (store.type == 0) {
                typeStr = "(店)";
            } else if (store.type == 1) {
                typeStr = "(街)";
            } else if (store.type == 2) {
                typeStr = "(景点)";
            }
            binding.tvType.setText(typeStr);
        } else {
            binding.tvNameStore.setText("");
            binding.tvType.setText("");
        }

        binding.tvPrice.setText(item.price / 100 + "元");

        // origin 1 hides the label, and every other value shows it.
        binding.tvOrigin.setVisibility(item.origin == 1 ? View.GONE : View.VISIBLE);

        // Status follows ctbtState. State 0 and state 2 each get a fixed label and color. State 1
        // splits on whether lastMsg is empty: a waiting label, or the reply text itself. Any other
        // state clears the text but keeps whatever color this recycled view last had.
        if (item.ctbtState == 0) {
            binding.tvState.setText("审核中");
            binding.tvState.setTextColor(context.getResources().getColor(R.color.theme));
        } else if (item.ctbtState == 1 && item.lastMsg.isEmpty()) {
            binding.tvState.setText("等待中");
            binding.tvState.setTextColor(context.getResources().getColor(R.color.theme_yellow));
        } else if (item.ctbtState == 1 && !item.lastMsg.isEmpty()) {
            binding.tvState.setText("回复：" + item.lastMsg);
            binding.tvState.setTextColor(context.getResources().getColor(R.color.font_base));
        } else if (item.ctbtState == 2) {
            binding.tvState.setText("已成交");
            binding.tvState.setTextColor(context.getResources().getColor(R.color.font_sub_x));
        } else {
            binding.tvState.setText("");
        }

    }
}
