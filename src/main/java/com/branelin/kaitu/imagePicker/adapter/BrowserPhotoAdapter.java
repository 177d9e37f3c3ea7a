/*
 * Shows one ImageItem per page: each page is a full-size ImageView, and each bind asks Glide to
 * load that item's Uri into it.
 */
package com.branelin.kaitu.imagePicker.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.util.UriUtil;

import java.util.ArrayList;

/**
 * Full-screen pages of the browser, one whole image per page.
 */
public class BrowserPhotoAdapter extends RecyclerView.Adapter<BrowserPhotoAdapter.ViewHolder> {
    /**
     * It starts empty, so getItemCount is 0 until setModels is called.
     */
    private ArrayList<ImageItem> models = new ArrayList<>();

    public void setModels(ArrayList<ImageItem> models) {
        // The list passed in is kept as it is, and every page is redrawn after the swap.
        this.models = models;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole image to fit inside the page and keeps its aspect ratio, so
        // nothing is cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide.with(holder.itemView) ties the load to that view, and into() on a reused view
        // replaces its earlier request, so a recycled page does not show the old image.
        Glide.with(holder.itemView).load(UriUtil.getUri(models.get(position))).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
