/*
 * Binds a list of ImageItem entries to thumbnail cells and loads each item's path into the cell
 * with Glide, center-cropped. The list comes in through setMedias. Taps are passed to an optional
 * OnActionResult listener set with setOnActionResult.
 */
package com.branelin.kaitu.imagePicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.branelin.kaitu.R;
import com.branelin.kaitu.imagePicker.bean.ImageItem;

import java.util.ArrayList;

public class BrowserThumbAdapter extends RecyclerView.Adapter<BrowserThumbAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setMedias is called.
     */
    private ArrayList<ImageItem> medias = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show only
     * after the adapter is notified again. Every cell is then redrawn.
     */
    public void setMedias(ArrayList<ImageItem> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.browser_thumb_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageItem item = medias.get(position);
        // The listener field is read at click time, so a listener set after binding is still used.
        // The reported type is always 1.
        holder.itemView.setOnClickListener(v -> {
            if (onActionResult != null) {
                onActionResult.onClickItem(item, position, 1);
            }
        });
        // The memory cache is skipped but every disk cache variant is kept, so rebinding a cell
        // reads from disk instead of decoding the source again.
        Glide.with(holder.itemView)
                .asDrawable()
                .load(item.path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transform(new CenterCrop())).into(holder.ivThumb);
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

    private OnActionResult onActionResult;

    public interface OnActionResult {
        void onClickItem(ImageItem item, int pos, int type);
    }

    public void setOnActionResult(OnActionResult onActionResult) {
        this.onActionResult = onActionResult;
    }
}
