/*
 * Keeps one slot per frame cell. initRecyclerList must run first to size the list with null slots;
 * after that, addBitmaps fills the slots as frames arrive in any order and refreshes only that
 * cell. A cell binds null until its frame lands, so it shows empty until then.
 */
package com.branelin.kaitu.imagePicker.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branelin.common.utils.VideoTrimmerUtil;

import java.util.ArrayList;

/**
 * The strip of video frames under the trimmer: a fixed number of cells, each filled when its frame
 * arrives.
 */
public class VideoTrimmerAdapter extends RecyclerView.Adapter<VideoTrimmerAdapter.ViewHolder> {
    /**
     * A null entry means that cell's frame has not arrived yet.
     */
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /** Makes count empty cells. */
    public void initRecyclerList(int count) {
        bitmaps.clear();
        // Example: count 10 gives ten null slots and ten empty cells, and any earlier frames are
        // dropped.
        for (int i = 0; i < count; i++) {
            bitmaps.add(null);
        }
        notifyDataSetChanged();
    }

    /** Puts the frame into cell index. */
    public void addBitmaps(Bitmap bitmap, int index) {
        // Frames past the cell count are ignored; with 10 cells, index 10 or above changes
        // nothing.
        if (index < bitmaps.size()) {
            bitmaps.set(index, bitmap);
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Every cell has the same fixed size whatever the frame's own size, and CENTER_CROP fills
        // the cell by cropping the overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(VideoTrimmerUtil.THUMB_WIDTH, VideoTrimmerUtil.THUMB_HEIGHT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(bitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
