/*
 * Binds each Media to an item_user row through data binding: the store's name and address, a
 * tvShow label and the cover image, loaded center-cropped with Glide. Implementing LoadMoreModule
 * gives the adapter the load-more module that the activity configures.
 */
package com.branelin.kaitu.ui.user;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemUserBinding;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.Store;

public class UserAdapter extends BaseQuickAdapter<Media, BaseDataBindingHolder<ItemUserBinding>> implements LoadMoreModule {

    public UserAdapter() {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemUserBinding> holder, Media media) {
        ItemUserBinding binding = holder.getDataBinding();
        Store store= media.store;
        binding.tvNameStore.setText(store.name);
        binding.tvAddressStore.setText(store.address);
        // Only showState 1 shows the label; any other value uses GONE, so the row keeps no space
        // for it.
        binding.tvShow.setVisibility((media.showState==1)? View.VISIBLE:View.GONE);
        Glide.with(binding.getRoot()).load(media.url)
                .centerCrop()
                .into(binding.ivCover);
    }
}
