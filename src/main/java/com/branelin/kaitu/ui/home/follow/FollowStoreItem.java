/*
 * Adapter for a followed-store row: a round avatar, a type label, the name and a three-column grid
 * of the store's media thumbnails, which uses FollowStoreGridItem. The grid's height is set from
 * the media count so that it fits one, two or three rows of square cells.
 */
package com.branelin.kaitu.ui.home.follow;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemFollowStoreBinding;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.utils.PixUtil;

import java.util.List;

public class FollowStoreItem extends BaseQuickAdapter<Store, BaseDataBindingHolder<ItemFollowStoreBinding>> implements LoadMoreModule {

    public FollowStoreItem() {
        super(R.layout.item_follow_store);
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemFollowStoreBinding> holder, Store store) {
        ItemFollowStoreBinding binding = holder.getDataBinding();

        // CircleCrop makes the avatar round.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(binding.ivAvatar)
                .load(store.avatarUrl)
                .apply(options)
                .into(binding.ivAvatar);

        String type = "";
        // Type codes 0, 1 and 2 each get a bracketed suffix; any other code leaves the label
        // empty.
        if (store.type == 0) {
            type = "(店)";
        } else if (store.type == 1) {
            type = "(街)";
        } else if (store.type == 2) {
            type = "(景点)";
        }

        binding.tvType.setText(type);

        binding.tvName.setText(store.name);

        List<Media> medias = store.medias;
        // A store with null medias gets only the avatar, type and name bound here.
        if (medias == null) {
            return;
        }

        // Heights are multiples of a third of the screen width, one row per three items. On a
        // 1080-pixel screen, up to 3 items give 360, 4 to 6 give 720, and 7 or more give 1080,
        // which is three rows. Multiplying before dividing keeps the two-row height exact in
        // integer arithmetic.
        if (medias.size() <= 3) {
            LinearLayout.LayoutParams gridLP = new LinearLayout.LayoutParams(
                    PixUtil.getScreenWidth(),
                    PixUtil.getScreenWidth() / 3
            );
            binding.rvGrid.setLayoutParams(gridLP);
        } else if (medias.size() <= 6) {
            LinearLayout.LayoutParams gridLP = new LinearLayout.LayoutParams(
                    PixUtil.getScreenWidth(),
                    PixUtil.getScreenWidth() * 2 / 3
            );
            binding.rvGrid.setLayoutParams(gridLP);
        } else {
            LinearLayout.LayoutParams gridLP = new LinearLayout.LayoutParams(
                    PixUtil.getScreenWidth(),
                    PixUtil.getScreenWidth()
            );
            binding.rvGrid.setLayoutParams(gridLP);
        }


        // A fresh grid adapter is created and attached on every bind, so a recycled row takes no
        // thumbnails from the store it showed before.
        FollowStoreGridItem adapter = new FollowStoreGridItem();
        binding.rvGrid.setAdapter(adapter);
        binding.rvGrid.setHasFixedSize(true);
        binding.rvGrid.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));

        if (store.medias != null) {
            adapter.setList(store.medias);
            adapter.notifyDataSetChanged();
        }
    }
}
