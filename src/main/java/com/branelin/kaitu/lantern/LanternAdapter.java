/*
 * Pages through the Media list held in the shared config, using the image item layout for type 0
 * and the video layout for type 1. View types are the layout resource ids themselves.
 * onCreateViewHolder inflates the data-binding layout the type names, and each holder picks its
 * behaviour from the binding class it got. Image items load through Glide and pass taps to the
 * helper's exit. Video items bind a player view and expose it to callers.
 */
package com.branelin.kaitu.lantern;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemLanternImageBinding;
import com.branelin.kaitu.databinding.ItemLanternVideoBinding;
import com.branelin.kaitu.exoplayer.ListPlayerView;
import com.branelin.kaitu.model.Media;

public class LanternAdapter extends RecyclerView.Adapter<LanternAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    private final ShareData mShareData;

    private final LayoutInflater inflater;

    LanternHelper mHelper;

    Context mContext;

    LanternAdapter(LanternHelper helper, ShareData shareData, Context context) {
        this.mShareData = shareData;
        this.mHelper = helper;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * View types are layout ids: a Media of type 0 gives item_lantern_image, type 1 gives
     * item_lantern_video, and any other type gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        Media media = mShareData.config.medias.get(position);
        if (media.type == 0) {
            return R.layout.item_lantern_image;
        }else if(media.type == 1){
            return R.layout.item_lantern_video;
        }
        return 0;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates whichever data-binding layout the view type names, so each holder keeps one
        // binding class for its whole life.
        final ViewDataBinding binding  = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new ViewHolder(binding.getRoot(),binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(mShareData.config.medias.get(position), mHelper);
    }

    @Override
    public int getItemCount() {
        // A null media list counts as empty, so the position-based list reads above are then never
        // reached.
        return mShareData.config.medias == null ? 0 : mShareData.config.medias.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding mBinding;

        /**
         * Set only when a video item is bound; image holders leave it null.
         */
        public ListPlayerView listPlayerView;

        public ViewHolder(@NonNull View itemView, ViewDataBinding dataBinding) {
            super(itemView);

            mBinding = dataBinding;
        }

        public void bindData(Media item,LanternHelper mHelper) {
            if (mBinding instanceof ItemLanternImageBinding){
                ItemLanternImageBinding binding = (ItemLanternImageBinding) mBinding;
                binding.photoView.setLanternHelper(mHelper);

                // Hides the spinner once the photo view's change listener receives a non-null
                // factor.
                binding.photoView.setImageChangeListener(factor -> {
                    if (factor != null) {
                        binding.loading.setVisibility(View.GONE);
                    }
                });
                // Shown on every bind before the Glide request, so a recycled holder shows loading
                // until the new image reports.
                binding.loading.setVisibility(View.VISIBLE);
                Glide.with(binding.photoView).load(item.url).into(binding.photoView);

                binding.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap hands the tapped photo view to the helper's exit.
                        mHelper.exit(binding.photoView);
                    }
                });
            }
            else if (mBinding instanceof ItemLanternVideoBinding){
                ItemLanternVideoBinding binding = (ItemLanternVideoBinding) mBinding;
                // Binds the player with the item's size, cover and URL, then activates it and
                // keeps it for getListPlayerView.
                binding.playerView.bindData("test", item.width,item.height,item.coverUrl,item.url);
                binding.playerView.onActive();
                listPlayerView = binding.playerView;
                binding.playerView.setLanternHelper(mHelper);
            }

        }

        public ListPlayerView getListPlayerView() {
            return listPlayerView;
        }

        public boolean isVideoItem() {
            return mBinding instanceof ItemLanternVideoBinding;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
