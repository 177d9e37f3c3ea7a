/*
 * Binds one feed entry to a card in a two-column grid. The card shows a store header with a type
 * label, name and round avatar, and a media image scaled to half the screen width. Its like button
 * takes its icon, tint and count from the media's liked state, and the posting user's round avatar
 * and nickname close the card. The adapter mixes in load-more support so the hosting list can page
 * data in.
 */
package com.branelin.kaitu.ui.home.discovery;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemDiscoveryBinding;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.utils.PixUtil;

public class DiscoveryAdapter extends BaseQuickAdapter<MediaShow, BaseDataBindingHolder<ItemDiscoveryBinding>> implements LoadMoreModule {

    public DiscoveryAdapter() {
        super(R.layout.item_discovery);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemDiscoveryBinding> viewHolder, MediaShow mediaShow) {
        ItemDiscoveryBinding binding = viewHolder.getDataBinding();
        int screenWidth = PixUtil.getScreenWidth();

        // Defaults to empty, so a null store or a type other than 0, 1 or 2 clears any label a
        // recycled row may still show.
        String typeText = "";
        if (mediaShow.store != null) {
            if (mediaShow.store.type == 0) {
                typeText = "(店)";
            } else if (mediaShow.store.type == 1) {
                typeText = "(街)";
            } else if (mediaShow.store.type == 2) {
                typeText = "(景点)";
            }
        }
        binding.tvType.setText(typeText);
        if (mediaShow.store != null) {
            binding.tvName.setText(mediaShow.store.name);
        }
        // One circle-crop option set serves both the store avatar and the user avatar.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        if (mediaShow.store != null) {
            Glide.with(binding.ivAvatar).load(mediaShow.store.avatarUrl).apply(options).into(binding.ivAvatar);
        }

        Media media = mediaShow.media;

        if (media != null) {
            int mediaWidth = media.width;
            int mediaHeight = media.height;
            // Column width is the screen minus a 12dp gap, halved. The height keeps the media's
            // aspect ratio, multiplying before dividing to limit integer truncation. Example: a
            // 1080px screen at 3x density gives (1080 - 36) / 2 = 522, and an 800x600 media gets
            // 600 * 522 / 800 = 391.
            int width = (screenWidth - PixUtil.dp2px(12)) / 2;
            int height = mediaHeight * width / mediaWidth;

            // The cast requires ivMedia's parent in item_discovery to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivMedia.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            binding.ivMedia.setLayoutParams(layoutParams);

            Glide.with(binding.ivMedia).load(media.url).into(binding.ivMedia);

            if (media.isLiked) {
                binding.btnLike.setIcon(getContext().getDrawable(R.drawable.ic_heart_fill));
                binding.btnLike.setIconTint(ColorStateList.valueOf(getContext().getResources().getColor(R.color.theme)));
            } else {
                binding.btnLike.setIcon(getContext().getDrawable(R.drawable.ic_heart_outline));
                binding.btnLike.setIconTint(ColorStateList.valueOf(getContext().getResources().getColor(R.color.font_sub)));
            }

            // Concatenation turns the count into text; passing the bare int to setText would be
            // read as a string resource id.
            binding.btnLike.setText(media.likeNum + "");
        }

        if (mediaShow.user != null) {
            Glide.with(binding.ivAvatarUser).load(mediaShow.user.avatarUrl).apply(options).into(binding.ivAvatarUser);
            binding.tvNameUser.setText(mediaShow.user.nickName);
        }

    }
}
