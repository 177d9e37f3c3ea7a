/*
 * Binds each MediaShow in the store grid to an item_store cell, showing its media url as a
 * center-cropped square cover. Implementing LoadMoreModule gives StoreActivity the load-more
 * module it configures.
 */
package com.branelin.kaitu.ui.store;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemStoreBinding;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.utils.PixUtil;

public class StoreAdapter extends BaseQuickAdapter<MediaShow, BaseDataBindingHolder<ItemStoreBinding>> implements LoadMoreModule {

    public StoreAdapter() {
        super(R.layout.item_store);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemStoreBinding> baseDataBindingHolder, MediaShow mediaShow) {
        ItemStoreBinding binding = baseDataBindingHolder.getDataBinding();
        Media media = mediaShow.media;
        // An item without media is skipped, with no sizing and no image load.
        if (media == null) return;
        // A third of the screen width minus 4dp. For example, a 1080px screen where dp2px(4) gives
        // 12 yields (1080 - 12) / 3 = 356px squares.
        int imageHeight = (PixUtil.getScreenWidth() - PixUtil.dp2px(4)) / 3;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageHeight, imageHeight);
        binding.ivCover.setLayoutParams(lp);
        Glide.with(binding.getRoot()).load(media.url).centerCrop().into(binding.ivCover);
    }
}
