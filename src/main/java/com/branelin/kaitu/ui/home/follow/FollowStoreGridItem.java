/*
 * Adapter for the thumbnail grid inside a followed-store row, binding each Media to a square cover
 * image loaded with Glide.
 */
package com.branelin.kaitu.ui.home.follow;

import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemFollowStoreGridBinding;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.utils.PixUtil;

public class FollowStoreGridItem extends BaseQuickAdapter<Media, BaseDataBindingHolder<ItemFollowStoreGridBinding>> {
    public FollowStoreGridItem() {
        super(R.layout.item_follow_store_grid);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFollowStoreGridBinding> holder, Media media) {
        ItemFollowStoreGridBinding binding = holder.getDataBinding();

        // Each cell is a third of the screen width on both sides; on a 1080-pixel-wide screen that
        // is 360 by 360, filling the three columns set up by FollowStoreItem.
        FrameLayout.LayoutParams gridLP = new FrameLayout.LayoutParams(PixUtil.getScreenWidth() / 3, PixUtil.getScreenWidth() / 3);

        binding.ivCover.setLayoutParams(gridLP);

        Glide.with(binding.getRoot())
                .load(media.url)
                .centerCrop()
                .into(binding.ivCover);
    }
}
