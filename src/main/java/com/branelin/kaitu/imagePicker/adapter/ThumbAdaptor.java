/*
 * Shows Media items as thumbnails loaded through Glide, center-cropped and with 6 dp rounded
 * corners. Items arrive through setMedias, and the cells have no click handling.
 */
package com.branelin.kaitu.imagePicker.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.branelin.kaitu.R;
import com.branelin.kaitu.utils.PixUtil;
import com.branelin.kaitu.model.Media;

import java.util.ArrayList;

public class ThumbAdaptor extends RecyclerView.Adapter<ThumbAdaptor.ViewHolder> {
    private static final String TAG = "ThumbAdaptor00";
    /**
     * Owned by the adapter. setMedias appends to it, so calling setMedias twice shows both lists
     * one after the other.
     */
    private final ArrayList<Media> medias = new ArrayList<>();

    public void setMedias(ArrayList<Media> medias) {
        this.medias.addAll(medias);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumb_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = medias.get(position);
        // Media of type 0 loads from path; any other type loads from poster.
        String path = media.type == 0 ? media.path : media.poster;
        Log.i(TAG, "onBindViewHolder: " + media.poster);
        // The transforms apply in order: the image is first cropped to the cell, then the corners
        // of the cropped image are rounded. The memory cache is skipped while every disk cache
        // variant is kept.
        Glide.with(holder.itemView)
                .asDrawable()
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(PixUtil.dp2px(6)))).into(holder.ivThumb);
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
        }
    }

}
