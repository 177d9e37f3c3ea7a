/*
 * Binds each ranked Store to an item_rank_store row. The row shows a 2 dp rounded avatar, the
 * store's 1-based rank, its show count, a type label and its name, and the top three ranks are
 * colored with the theme color.
 */
package com.branelin.kaitu.ui.home.rank;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemRankStoreBinding;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.utils.PixUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Implementing LoadMoreModule is what makes getLoadMoreModule available to the fragment that pages
 * this list.
 */
public class RankStoreAdapter extends BaseQuickAdapter<Store, BaseDataBindingHolder<ItemRankStoreBinding>> implements LoadMoreModule {

    public RankStoreAdapter() {
        super(R.layout.item_rank_store);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemRankStoreBinding> holder, Store storeRank) {
        ItemRankStoreBinding binding = holder.getDataBinding();
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(PixUtil.dp2px(2)));
        Glide.with(binding.ivAvatarStore)
                .load(storeRank.avatarUrl)
                .apply(options)
                .into(binding.ivAvatarStore);
        // The rank comes from the item's position in the adapter's data, so index 0 shows "1" and
        // the numbers stay correct as pages are appended.
        int itemPosition = getItemPosition(storeRank);
        binding.tvOrder.setText((itemPosition + 1) + "");

        binding.tvCount.setText("在秀作品：" + storeRank.showCount);
        String type = "";
        // Types 0, 1 and 2 each map to a bracketed label; any other value leaves the label empty.
        if (storeRank.type == 0) {
            type = "(店)";
        } else if (storeRank.type == 1) {
            type = "(街)";
        }else if (storeRank.type == 2) {
            type = "(景点)";
        }
        binding.tvType.setText(type);

        // Positions 0 to 2, shown as ranks 1 to 3, use the theme color; every other rank uses the
        // base font color.
        if(itemPosition<3){
            binding.tvOrder.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.theme));
        }else {
            binding.tvOrder.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.font_base));
        }
        binding.tvNameStore.setText(storeRank.name);

    }
}
