/*
 * Binds each ranked User into an item_rank_user row for a list that supports load-more paging. The
 * avatar is loaded through Glide with slightly rounded corners. The row shows a 1-based rank taken
 * from the item's place in the adapter, and the first three ranks get the theme color.
 */
package com.branelin.kaitu.ui.home.rank;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemRankUserBinding;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.utils.PixUtil;

public class RankUserAdapter extends BaseQuickAdapter<User, BaseDataBindingHolder<ItemRankUserBinding>> implements LoadMoreModule {

    public RankUserAdapter() {
        super(R.layout.item_rank_user);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRankUserBinding> baseDataBindingHolder, User user) {
        ItemRankUserBinding dataBinding = baseDataBindingHolder.getDataBinding();
        // The corner radius is 2 dp, converted to pixels by PixUtil.dp2px before being handed to
        // RoundedCorners.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(PixUtil.dp2px(2)));
        Glide.with(dataBinding.ivAvatarUser)
                .load(user.avatarUrl)
                .apply(options)
                .into(dataBinding.ivAvatarUser);
        // The rank comes from the item's current index in the adapter's data, so the shown number
        // follows the order in which items were added; index 0 shows "1".
        int position = getItemPosition(user);
        dataBinding.tvOrder.setText(position + 1 + "");
        // Indexes 0 to 2, shown as ranks 1 to 3, use the theme color, and every later rank uses
        // font_base.
        if (position < 3) {
            dataBinding.tvOrder.setTextColor(dataBinding.getRoot().getContext().getResources().getColor(R.color.theme));
        } else {
            dataBinding.tvOrder.setTextColor(dataBinding.getRoot().getContext().getResources().getColor(R.color.font_base));
        }
        dataBinding.tvNameUser.setText(user.nickName);
    }
}
