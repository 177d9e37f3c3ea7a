/*
 * Binds each MediaShow to a follow-feed row. It fills in the store's type tag, name and
 * round-cropped avatar, the media image sized to screen width, the posting user's round avatar and
 * nickname, and the like button's state and count. A missing store, media or user object is
 * handled by blanking or skipping the views that depend on it. Implementing LoadMoreModule gives
 * the adapter the library's load-more support.
 */
package com.branelin.kaitu.ui.home.follow;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.CellFollowBinding;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.utils.PixUtil;

public class FollowCell extends BaseQuickAdapter<MediaShow, BaseDataBindingHolder<CellFollowBinding>> implements LoadMoreModule {

    public FollowCell() {
        super(R.layout.cell_follow);
    }

    @Override
    protected void convert(BaseDataBindingHolder<CellFollowBinding> baseViewHolder, MediaShow mMediaShow) {
        CellFollowBinding binding = baseViewHolder.getDataBinding();
        // A null store, or a store type other than 0, 1 or 2, leaves the tag empty.
        String type="";
        if (mMediaShow.store == null) {
            type = "";
        } else if (mMediaShow.store.type == 0) {
            type = "(店)";
        } else if (mMediaShow.store.type == 1) {
            type = "(街)";
        } else if (mMediaShow.store.type == 2) {
            type = "(景点)";

        }
        binding.tvType.setText(type);
        binding.tvName.setText(mMediaShow.store != null ? mMediaShow.store.name : "");
        // One circle-crop option is shared by the store avatar load and the user avatar load.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());

        if (mMediaShow.store != null) {
            Glide.with(binding.ivAvatar).load(mMediaShow.store.avatarUrl)
                    .apply(requestOptions)
                    .into(binding.ivAvatar);
        }
        Media media = mMediaShow.media;

        int width =PixUtil.getScreenWidth();

        if (media != null) {
            int w = media.width;
            int h = media.height;
            // Scales the height to keep the media's aspect ratio at full screen width. For
            // example, 800x600 media on a 1080-pixel screen gives 600*1080/800 = 810. Multiplying
            // before dividing leaves integer truncation to the final step.
            int deltaH = h * width / w;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivMedia.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = deltaH;
            binding.ivMedia.setLayoutParams(layoutParams);

            Glide.with(binding.ivMedia).load(media.url).into(binding.ivMedia);
        }
        if (mMediaShow.user != null) {
            Glide.with(binding.ivAvatarUser).load(mMediaShow.user.avatarUrl)
                    .apply(requestOptions)
                    .into(binding.ivAvatarUser);
            binding.tvNameUser.setText(mMediaShow.user.nickName);
        }
        // Liked media shows a filled heart tinted with the theme colour; anything else, including
        // null media, gets the outline heart in the secondary font colour. Both branches set the
        // icon and the tint, so a recycled row never keeps the other state.
        if (media != null && media.isLiked ){
            binding.btnLike.setIcon(getContext().getDrawable(R.drawable.ic_heart_fill));
            binding.btnLike.setIconTint(ColorStateList.valueOf(getContext().getResources().getColor(R.color.theme)));

        }else {
            binding.btnLike.setIcon(getContext().getDrawable(R.drawable.ic_heart_outline));
            binding.btnLike.setIconTint(ColorStateList.valueOf(getContext().getResources().getColor(R.color.font_sub)));
        }
        // Appending "" turns likeNum into text; null media clears the label.
        binding.btnLike.setText(media != null ? media.likeNum + "" : "");

    }

}
